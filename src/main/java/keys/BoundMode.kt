/*
 * Names order by their text, except MIN and MAX, which always sit at the two ends.
 */
package keys

// The name of a child; MIN comes before every name and MAX after.
data class BoundMode(@JvmField val key: String) : Comparable<BoundMode> {
    /**
     * Equality is by key text, so a name spelled like MIN or MAX compares as that end.
     */
    override fun compareTo(other: BoundMode): Int = when {
        this == other -> 0
        this == MIN || other == MAX -> -1
        other == MIN || this == MAX -> 1
        else -> key.compareTo(other.key)
    }

    companion object {
        @JvmField val MIN = BoundMode("[MIN_NAME]")
        @JvmField val MAX = BoundMode("[MAX_NAME]")
    }
}
