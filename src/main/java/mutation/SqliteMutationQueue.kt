/*
 * Reads a user's write batches from the mutations table.
 */
package mutation

import auth.User
import local.IndexManager
import local.SqlitePersistence
import org.json.JSONObject

/** A user's queued write batches, in batch order. */
class SqliteMutationQueue(
    private val persistence: SqlitePersistence,
    private val user: User,
    indexManager: IndexManager
) {
    fun loadAllMutationBatches(): List<MutationBatch> {
        val batches = ArrayList<MutationBatch>()
        // Sorted by ascending batch_id, one batch per row; returns an empty list when the user has
        // none, and a row with malformed JSON throws JSONException.
        persistence.query("SELECT batch_id, mutations FROM mutations WHERE uid = ? ORDER BY batch_id", user.uid)
            .forEachRow { batches.add(MutationBatch(it.getInt(0), JSONObject(it.getString(1)))) }
        return batches
    }
}
