/*
 * Counts the cached documents, picks the oldest-read ones that have no overlay, and deletes each
 * of them along with its index entries.
 */
package local

/** Removes the least recently read documents that no pending mutation overlays, once the cache is too large. */
class GarbageCollector(@JvmField val persistence: SqlitePersistence) {
    fun collect(params: GarbageCollectionParams): GarbageCollectionResults {
        var count = 0L
        persistence.query("SELECT COUNT(*) FROM remote_documents").forEachRow { count = it.getLong(0) }
        // At or below the threshold nothing is deleted, and the result reports that no run took
        // place.
        if (count <= params.cacheSizeThreshold) {
            return GarbageCollectionResults(false, 0)
        }
        val paths = ArrayList<String>()
        // The arithmetic is integer and multiplies first: 1,000 documents at 10 percent gives
        // LIMIT 100, and 15 documents at 10 percent gives 150 / 100 = 1. An overlay from any user
        // keeps a path.
        persistence.query(
            "SELECT path FROM remote_documents WHERE path NOT IN (SELECT path FROM document_overlays) ORDER BY read_time LIMIT ?",
            count * params.percentileToCollect / 100
        ).forEachRow { paths.add(it.getString(0)) }
        for (path in paths) {
            persistence.execute("DELETE FROM remote_documents WHERE path = ?", path)
            // Neither delete filters on uid, so the path is removed for every user.
            persistence.execute("DELETE FROM index_entries WHERE path = ?", path)
        }
        return GarbageCollectionResults(true, paths.size)
    }
}
