/*
 * Pairs an index backfiller with the queue it runs on.
 */
package backfill

import async.AsyncQueue
import local.IndexBackfiller
import rpc.DelayedTask

/** Runs the [backfiller] on the [asyncQueue]; [backfillTask] is its next scheduled run. */
class BackfillScheduler(@JvmField val backfiller: IndexBackfiller, @JvmField val asyncQueue: AsyncQueue) {
    /**
     * Starts null; it is a var so that each newly scheduled run can replace the handle.
     */
    @JvmField var backfillTask: DelayedTask? = null
}
