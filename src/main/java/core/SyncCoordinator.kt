/*
 * Holds the two stores, the current user and a change callback, which may be unset.
 */
package core

import auth.User
import com.google.android.gms.tasks.TaskCompletionSource
import local.LocalDataStore

/** Joins the local store and the remote store for [currentUser], and tells [callback] of changed documents. */
class SyncCoordinator(@JvmField val localStore: LocalDataStore, @JvmField val remoteStore: RemoteStore, @JvmField var currentUser: User) {
    @JvmField var callback: Callback? = null

    /** Each user's writes waiting for the backend, by batch id. */
    @JvmField val writeCallbacks = HashMap<User, MutableMap<Int, TaskCompletionSource<*>?>>()

    /**
     * Throws IllegalStateException naming the method when no callback is set.
     */
    fun requireCallback(method: String) = check(callback != null) { "Trying to call $method before setting callback" }

    fun emitChanges(changes: Map<p6.h, p6.l_2>, remoteEvent: Any?) {
        // With no callback set, the changes are dropped without an error.
        callback?.onChanges(changes, remoteEvent)
    }

    fun interface Callback {
        fun onChanges(changes: Map<p6.h, p6.l_2>, remoteEvent: Any?)
    }
}
