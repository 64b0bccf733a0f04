/*
 * argument must match the kind: a BundleHeader for 8 and a name String for 9; other kinds return
 * null.
 */
package datastore

import bundle.BundleHeader
import local.LocalDataStore

/** A read of the local store run in its transaction; [kind] picks which. */
class StoreCallable(@JvmField val kind: Int, @JvmField val store: LocalDataStore, @JvmField val argument: Any?) : t6.n_2<Any?> {
    /**
     * For kind 8, a saved createTime of 100 seconds against a header's 90 gives true, and no saved
     * bundle gives false.
     */
    override fun get(): Any? = when (kind) {
        // Whether a bundle with this id, as new or newer, is already saved.
        8 -> (argument as BundleHeader).let { header -> store.bundles[header.bundleId]?.let { it.createTime >= header.createTime } ?: false }
        // The query saved under this name, or null.
        9 -> store.namedQueries[argument as String]
        else -> null
    }
}
