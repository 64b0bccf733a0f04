// Stand-in for Firestore's local store (o6): the document, mutation and overlay stores and the local view.
package o6

import com.google.firebase.Timestamp
import p6.h as Key
import p6.l_2 as Document
import q6.Batch
import q6.h as Write

open class l_2(@JvmField val c: MutationQueue, @JvmField val d: OverlayCache, @JvmField val e: DocumentCache, @JvmField val f_3: LocalView)

/** A document and the fields that local writes changed in it. */
class y(@JvmField val a: Document, @JvmField val b: Set<String>?)

/** The result of a local write: the batch id and the documents as they now read. */
class g(batchId: Int, val documents: Map<Key, Document>) : local.LocalWriteOutcome(batchId, documents) {
    companion object {
        @JvmStatic
        fun a(batchId: Int, overlayed: Map<Key, y>): g = g(batchId, overlayed.mapValues { it.value.a })
    }
}

class DocumentCache(val documents: MutableMap<Key, Document> = HashMap()) {
    /** Each key's document: a copy of the cached one, or a new one of type 1 (no remote version). */
    fun t(keys: Set<Key>): Map<Key, Document> = keys.associateWith { key ->
        documents[key]?.let { Document(key, it.b, p6.m_2(HashMap(it.e.fields))).apply { version = it.version } } ?: Document(key, 1)
    }
}

class MutationQueue {
    val batches = ArrayList<Batch>()
    fun h(localWriteTime: Timestamp, baseWrites: List<Write>, writes: List<Write>): Batch =
        Batch(batches.size + 1, localWriteTime, baseWrites, writes).also { batches += it }
}

/** The overlay of each document key, with the batch id it was saved under. */
class OverlayCache {
    val overlays = HashMap<Key, Pair<Int, Write>>()
    fun w(batchId: Int, overlays: Map<Key, Write>) {
        for ((key, overlay) in overlays) this.overlays[key] = batchId to overlay
    }
}

class LocalView(private val overlayCache: OverlayCache) {
    fun J(keys: Set<Key>, overlays: MutableMap<Any?, Any?>) {
        for (key in keys) overlayCache.overlays[key]?.let { overlays[key] = it.second }
    }

    /** The documents with their overlays applied. */
    fun A(changed: Set<Any?>, documents: Map<Key, Document>, overlays: Map<Any?, Any?>): Map<Key, y> =
        documents.mapValues { (key, document) ->
            val overlay = overlays[key] as Write?
            overlay?.let { document.e.fields.putAll(it.value.fields) }
            y(document, overlay?.value?.fields?.keys?.toSet())
        }
}
