/*
 * Marks a call cancelled by setting the flag on its shared state.
 */
package calls

/** A call in flight and its [state]. */
class Call(@JvmField val state: CallState) {
    /** Cancels the call: its deadline has passed. */
    fun cancel() {
        state.cancelled = true
    }
}
