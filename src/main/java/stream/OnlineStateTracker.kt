/*
 * Keeps the last known online state as an int, starting at 1, plus an optional timer.
 * setAndBroadcastState stores a new state and calls the callback only when the value really
 * changes, so a repeated state is never broadcast twice. logStateWarning formats its message into
 * a fixed warning text.
 */
package stream

import com.moloco.sdk.internal.publisher.k0_2
import rpc.DelayedTask

/** Tracks whether the backend is reachable and tells [onlineStateCallback] of each change. */
class OnlineStateTracker(private val onlineStateCallback: (Int) -> Unit) {
    @JvmField var state = 1
    @JvmField var onlineStateTimer: DelayedTask? = null

    fun logStateWarning(message: String) = k0_2.q("OnlineStateTracker", "Could not reach the backend. %s", 2, message)

    fun setAndBroadcastState(newState: Int) {
        if (newState != state) {
            state = newState
            onlineStateCallback(newState)
        }
    }
}
