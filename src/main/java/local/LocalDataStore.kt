/*
 * Builds the local store's parts over one persistence and keeps target, bundle and query state
 * beside them in memory.
 */
package local

import bundle.BundleHeader
import bundle.SavedQuery

/** The local store: Firestore's local view, with the targets, bundles and named queries kept beside it, over [persistence]. */
class LocalDataStore private constructor(@JvmField val persistence: SqlitePersistence, overlays: o6.OverlayCache) :
    o6.l_2(o6.MutationQueue(), overlays, o6.DocumentCache(), o6.LocalView(overlays)) {

    /**
     * Creates one OverlayCache and passes it both directly and into LocalView, so the two share
     * the same overlays.
     */
    constructor(persistence: SqlitePersistence) : this(persistence, o6.OverlayCache())

    /** The next target id to hand out; the local store's ids are even. */
    @JvmField val targetIds = TargetIds(2)
    @JvmField val targetCache = TargetCache()
    /**
     * A plain HashMap; a later put with the same key replaces the earlier value.
     */
    val bundles = HashMap<String, BundleHeader>()
    val namedQueries = HashMap<String, SavedQuery>()

    class TargetIds(@JvmField var next: Int)
}
