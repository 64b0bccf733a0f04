/*
 * Iterates a node's children in index order, sorting them again on each iteration unless a
 * presorted list is given.
 */
package keys

// A node with the index that orders its children; entries, when given, are those children in
// that order already. Iterating gives the children in index order.
class KeyRange(
    @JvmField val value: KeyValue,
    @JvmField val index: KeyIndex,
    @JvmField val entries: List<KeyBound>? = null,
) : Iterable<KeyBound> {
    override fun iterator(): Iterator<KeyBound> =
        (entries ?: value.children.map { KeyBound(it.key, it.value) }.sortedWith(index::compare)).iterator()

    /**
     * The result has no entries list, so it sorts the updated children itself.
     */
    fun withChild(name: BoundMode, child: KeyValue): KeyRange = KeyRange(value.withChild(name, child), index)
}
