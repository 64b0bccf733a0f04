/*
 * Runs on the transport's executor; kind 0 marks the transport ready, and other kinds do nothing.
 */
package rpc

/** Work for a [transport], run on its executor; [kind] picks what. */
class TransportTask(@JvmField val transport: Transport, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // the transport is ready for calls
            0 -> transport.ready = true
        }
    }
}
