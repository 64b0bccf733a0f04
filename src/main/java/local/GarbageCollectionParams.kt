/*
 * The thresholds for one collection run.
 */
package local

/** Collect once more than [cacheSizeThreshold] documents are cached, removing [percentileToCollect] percent of them. */
class GarbageCollectionParams(@JvmField val cacheSizeThreshold: Long, @JvmField val percentileToCollect: Int) {
    companion object {
        /**
         * 5 × 60,000 = 300,000 milliseconds, which is five minutes.
         */
        const val COLLECTION_DELAY_MS = 5 * 60_000L
    }
}
