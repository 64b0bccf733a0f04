/*
 * Wraps one call as a no-argument function so it can run as a transaction body; only kind 6 does
 * work, collecting with argument as the parameters, and every other kind returns null.
 */
package gc

import local.GarbageCollectionParams
import local.GarbageCollector

/** The body of a garbage-collection transaction; [kind] picks what it runs. */
class CollectGarbageFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> (target as GarbageCollector).collect(argument as GarbageCollectionParams)
        else -> null
    }
}
