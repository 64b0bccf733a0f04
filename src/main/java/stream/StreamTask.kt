/*
 * Runs one stream action chosen by kind. Kind 1 ends a health check: it clears the pending task
 * and promotes an Open stream to Healthy. Every other kind does nothing.
 */
package stream

/** Work for a [stream]; [kind] picks what. */
class StreamTask(@JvmField val stream: AbstractStream, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // health check: a stream still open is healthy
            1 -> {
                stream.healthCheck = null
                if (stream.state == StreamState.Open) stream.state = StreamState.Healthy
            }
        }
    }
}
