/*
 * Keeps the current reconnect base delay in milliseconds; reset puts it back to zero.
 */
package stream

/** The delay before the next reconnect; it grows with each failure and [reset] starts it over. */
class ExponentialBackoff {
    @JvmField var currentBaseMs = 0L

    fun reset() {
        currentBaseMs = 0
    }
}
