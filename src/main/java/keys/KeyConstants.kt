/*
 * Holds the shared empty node, which withChild compares by identity.
 */
package keys

object KeyConstants {
    // The node with no value and no children.
    @JvmField val EMPTY = KeyValue()
}
