/*
 * Pairs a name with a value; MIN uses the lowest name and the empty node.
 */
package keys

// A child, by name and value, or a bound that children are compared with.
class KeyBound(@JvmField val name: BoundMode, @JvmField val value: KeyValue) {
    companion object {
        // Lies before every child.
        @JvmField val MIN = KeyBound(BoundMode.MIN, KeyConstants.EMPTY)
    }
}
