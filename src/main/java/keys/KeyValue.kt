/*
 * Nodes are immutable: each change returns a new node and keeps the other fields.
 */
package keys

// A node of keyed data: a leaf value, or children by name, with an optional priority.
class KeyValue(
    @JvmField val leaf: Comparable<*>? = null,
    @JvmField val children: Map<BoundMode, KeyValue> = emptyMap(),
    @JvmField val priority: KeyValue? = null,
) {
    fun isLeaf(): Boolean = leaf != null

    /**
     * Keeps leaf and children, whereas withChild drops the leaf, so a leaf that is given a child
     * becomes a node with children only.
     */
    fun withPriority(priority: KeyValue): KeyValue = KeyValue(leaf, children, priority)

    // An EMPTY child is no child: setting one removes the name.
    fun withChild(name: BoundMode, child: KeyValue): KeyValue =
        KeyValue(null, if (child === KeyConstants.EMPTY) children - name else children + (name to child), priority)
}
