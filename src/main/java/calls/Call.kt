package calls

/** A call in flight; c_3 holds its state. */
class Call(@JvmField val c_3: CallState) {
    /** Cancels the call: its deadline has passed. */
    fun r() {
        c_3.cancelled = true
    }
}
