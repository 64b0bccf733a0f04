// Stand-in for Firebase messaging's internal classes (com.google.firebase.messaging), not served; p_2 and x also carry obfuscated Firestore helpers: the garbage-collection scheduler's fields and the overlay rebuild over the local store; j0_2, an intent in progress.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import local.DocumentOverlayCache
import local.IndexManager
import local.RemoteDocumentCache
import mutation.SqliteMutationQueue
import org.json.JSONObject

/** Garbage-collection scheduler: c_3 its queue, d its collector, f its params; b set once it has collected, e its next run. */
class p_2(@JvmField val c_3: Any?, @JvmField val d: Any?, @JvmField val f: Any?) {
    @JvmField var b = false
    @JvmField var e: Any? = null
}

/**
 * A logger handed to request changes; as a holder, it keeps one dependency in [d]. Built from a local store's
 * parts, K rebuilds overlays: each document gets the overlay its queued batches leave it with.
 */
class x(@JvmField val d: Any? = null) {
    private var mutationQueue: SqliteMutationQueue? = null
    private var overlayCache: DocumentOverlayCache? = null

    constructor(
        remoteDocuments: RemoteDocumentCache,
        mutationQueue: SqliteMutationQueue,
        overlayCache: DocumentOverlayCache,
        indexManager: IndexManager,
        kind: Int
    ) : this() {
        this.mutationQueue = mutationQueue
        this.overlayCache = overlayCache
    }

    fun K(documents: Map<String, JSONObject?>) {
        val batches = mutationQueue!!.loadAllMutationBatches()
        for ((path, document) in documents) {
            val overlay = JSONObject(document?.toString() ?: "{}")
            var largestBatchId = -1
            for (batch in batches) {
                val fields = batch.mutations.optJSONObject(path) ?: continue
                for (field in fields.keys()) {
                    if (fields.isNull(field)) overlay.remove(field) else overlay.put(field, fields.get(field))
                }
                largestBatchId = batch.batchId
            }
            if (largestBatchId >= 0) overlayCache!!.saveOverlay(path, largestBatchId, overlay)
        }
    }
}

/** An intent that the messaging service processes ([a]), and the task that finishes with it ([b]). */
class j0_2(@JvmField val a: Intent) {
    @JvmField val b = TaskCompletionSource<Void>()
}
