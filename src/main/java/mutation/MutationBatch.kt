/*
 * Wraps a batch's JSON.
 */
package mutation

import org.json.JSONObject

/** One batch of a user's writes: for each document path, the fields it sets (null removes a field). */
class MutationBatch(@JvmField val batchId: Int, @JvmField val mutations: JSONObject) {
    /**
     * Rebuilt from the JSON on each read, in the JSON's key order.
     */
    val keys: List<String>
        get() = mutations.keys().asSequence().toList()
}
