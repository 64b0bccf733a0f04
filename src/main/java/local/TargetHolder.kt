/*
 * Two mutable slots, starting at 0 and null, for an allocated target.
 */
package local

/** Receives the id and entry allocated for a target. */
class TargetHolder {
    @JvmField var targetId = 0
    @JvmField var entry: TargetEntry? = null
}
