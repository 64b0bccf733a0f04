/*
 * Keeps one entry per target; adding the same target again replaces the earlier entry.
 */
package local

import core.QueryTarget

/** The targets that are listened to, by target. */
class TargetCache {
    val targets = HashMap<QueryTarget, TargetEntry>()

    fun addTarget(entry: TargetEntry) {
        targets[entry.target] = entry
    }
}
