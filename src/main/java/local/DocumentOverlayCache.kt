/*
 * Writes overlays as JSON text into the shared SQLite store.
 */
package local

import auth.User
import org.json.JSONObject

/** A user's overlays: each document as its pending mutations leave it. */
class DocumentOverlayCache(private val persistence: SqlitePersistence, private val user: User) {
    /**
     * The (uid, path) primary key means a later save for the same user and path replaces the
     * earlier row.
     */
    fun saveOverlay(path: String, largestBatchId: Int, overlay: JSONObject) = persistence.execute(
        "INSERT OR REPLACE INTO document_overlays (uid, path, largest_batch_id, overlay) VALUES (?, ?, ?, ?)",
        user.uid, path, largestBatchId, overlay.toString()
    )
}
