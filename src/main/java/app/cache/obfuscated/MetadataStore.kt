/*
 * Turns session metadata into JSON text and writes it to a file named from the session id and
 * kind. Each write replaces that file's earlier contents, so the newest call wins.
 */
package app.cache.obfuscated

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** Keeps each session's metadata as JSON, one file per session and kind, under [folder]. */
class MetadataStore(private val folder: File) {
    /**
     * Writes {"userId": userId} to "<sessionId>.user.json".
     */
    fun writeUserId(sessionId: String, userId: String) =
        write(sessionId, "user", JSONObject().put("userId", userId).toString())

    /** Internal keys go to their own file, beside the custom keys. */
    fun writeKeys(sessionId: String, keys: Map<*, *>, internal: Boolean) =
        write(sessionId, if (internal) "internal-keys" else "keys", JSONObject(keys).toString())

    /**
     * Items that JSONObject.wrap cannot convert are stored as their toString text.
     */
    fun writeEntries(sessionId: String, entries: List<Any>) =
        write(sessionId, "entries", JSONArray(entries.map { JSONObject.wrap(it) ?: it.toString() }).toString())

    private fun write(sessionId: String, kind: String, json: String) {
        // Creates the folder on every write, so the first write works on a fresh directory.
        folder.mkdirs()
        File(folder, "$sessionId.$kind.json").writeText(json)
    }
}
