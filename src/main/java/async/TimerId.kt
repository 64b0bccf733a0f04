/*
 * Declares the three timer ids that tag an AsyncQueue's delayed tasks.
 */
package async

/** Names the delayed operations scheduled on an [AsyncQueue]. */
enum class TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT
}
