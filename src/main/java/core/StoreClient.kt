/*
 * Reads the local store from the coordinator once, at construction.
 */
package core

/** The store's client: its sync coordinator and the local store under it. */
class StoreClient(@JvmField val syncCoordinator: SyncCoordinator) {
    @JvmField val localStore = syncCoordinator.localStore
}
