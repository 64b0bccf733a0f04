/*
 * Holds a backend stream's lifecycle state, its reconnect backoff and any pending health-check
 * task, next to the queue that drives the stream.
 */
package stream

import async.AsyncQueue
import rpc.DelayedTask

/** A stream to the backend, driven on its [workerQueue]. */
class AbstractStream(@JvmField val workerQueue: AsyncQueue) {
    @JvmField var state = StreamState.Initial
    @JvmField val backoff = ExponentialBackoff()
    @JvmField var healthCheck: DelayedTask? = null

    companion object {
        const val HEALTH_CHECK_TIMEOUT_MS = 10_000L
    }
}
