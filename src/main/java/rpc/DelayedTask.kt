/*
 * Pairs a task with its queue, its timer id and its future.
 */
package rpc

import async.AsyncQueue
import async.TimerId
import java.util.concurrent.ScheduledFuture

/** A task scheduled on an [AsyncQueue]; [scheduledFuture] is cleared once it is done. */
class DelayedTask(@JvmField val asyncQueue: AsyncQueue, @JvmField val timerId: TimerId, @JvmField val task: Runnable) {
    /**
     * Reads and writes lock on the task itself, so markDone and other threads all see the same
     * future.
     */
    var scheduledFuture: ScheduledFuture<*>? = null
        @Synchronized get
        @Synchronized set

    fun markDone() {
        scheduledFuture = null
    }
}
