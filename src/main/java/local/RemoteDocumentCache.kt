/*
 * Reads cached documents, running one SQL query per key.
 */
package local

import org.json.JSONObject

/** The documents last read from the backend, by path. */
class RemoteDocumentCache(private val persistence: SqlitePersistence) {
    /** Each key's document, or null where none is cached. */
    fun getAll(keys: Collection<Any?>): Map<String, JSONObject?> {
        val documents = LinkedHashMap<String, JSONObject?>()
        // Each key must be a String; the map keeps the order in which keys are first seen and
        // merges duplicate keys into one entry.
        for (key in keys) {
            val path = key as String
            // Set to null first so that a path with no row still appears, with a null value.
            documents[path] = null
            persistence.query("SELECT contents FROM remote_documents WHERE path = ?", path)
                .forEachRow { documents[path] = JSONObject(it.getString(0)) }
        }
        return documents
    }
}
