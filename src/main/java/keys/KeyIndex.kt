/*
 * Gives the sort order that KeyRange iterates in.
 */
package keys

// Orders children by their values (none first, then numbers, then text), then by name; KeyBound.MIN
// lies before every child and maxBound() after.
class KeyIndex {
    private val max = KeyBound(BoundMode.MAX, KeyConstants.EMPTY)

    fun compare(a: KeyBound, b: KeyBound): Int = when {
        a === b -> 0
        // Ends are matched by identity, so only KeyBound.MIN and this index's own max act as ends;
        // a copy built with the same fields compares as an ordinary child.
        a === KeyBound.MIN || b === max -> -1
        b === KeyBound.MIN || a === max -> 1
        else -> compareValuesBy(a, b, { it.value.leaf != null }, { it.value.leaf is String }, { (it.value.leaf as? Number)?.toDouble() }, { it.value.leaf as? String }, { it.name })
    }

    fun makeBound(name: BoundMode, value: KeyValue?): KeyBound = KeyBound(name, value ?: KeyConstants.EMPTY)

    fun maxBound(): KeyBound = max
}
