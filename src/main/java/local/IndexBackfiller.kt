/*
 * Resumes from the read time the index manager last stored and indexes the next documents in
 * read-time order.
 */
package local

import org.json.JSONObject

/** Indexes the cached documents not yet indexed, oldest first, at most [maxDocumentsToProcess] a run. */
class IndexBackfiller(
    @JvmField val persistence: SqlitePersistence,
    private val indexManager: IndexManager,
    private val maxDocumentsToProcess: Int = 50
) {
    /** Returns how many documents were indexed. */
    fun writeIndexEntries(): Int {
        var documentsWritten = 0
        // updateIndexEntries stores each document's read time as it goes, so the next run starts
        // after the last document done. When no document is newer, nothing is written and 0 is
        // returned.
        persistence.query(
            "SELECT path, contents, read_time FROM remote_documents WHERE read_time > ? ORDER BY read_time LIMIT ?",
            indexManager.getIndexedReadTime(), maxDocumentsToProcess
        ).forEachRow {
            indexManager.updateIndexEntries(it.getString(0), JSONObject(it.getString(1)), it.getLong(2))
            documentsWritten++
        }
        return documentsWritten
    }

    companion object {
        /**
         * 60,000 milliseconds, which is one minute.
         */
        const val BACKFILL_DELAY_MS = 60_000L
    }
}
