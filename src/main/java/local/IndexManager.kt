/*
 * Stores index rows and a per-user indexed read time in SQLite.
 */
package local

import auth.User
import org.json.JSONObject

/** A user's field index: one entry per document field, and the read time indexed so far. */
class IndexManager(private val persistence: SqlitePersistence, private val user: User) {
    fun getIndexedReadTime(): Long {
        // Stays 0 when the user has no index_state row yet.
        var readTime = 0L
        persistence.query("SELECT read_time FROM index_state WHERE uid = ?", user.uid).forEachRow { readTime = it.getLong(0) }
        return readTime
    }

    fun updateIndexEntries(path: String, document: JSONObject, readTime: Long) {
        // Writes one row per top-level key, with the value stored as its toString text, so a
        // nested object is kept as its JSON text.
        for (field in document.keys()) {
            persistence.execute(
                "INSERT OR REPLACE INTO index_entries (uid, path, field, value) VALUES (?, ?, ?, ?)",
                user.uid, path, field, document.get(field).toString()
            )
        }
        // Overwrites the stored time rather than keeping the larger one, so it ends as the time of
        // the last document indexed.
        persistence.execute("INSERT OR REPLACE INTO index_state (uid, read_time) VALUES (?, ?)", user.uid, readTime)
    }
}
