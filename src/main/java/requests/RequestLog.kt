/*
 * Writes formatted lines under one tag.
 */
package requests

import android.util.Log

// The request queue's log; callers check DEBUG before their verbose and debug lines.
object RequestLog {
    private const val TAG = "Requests"
    /**
     * Checked once when the object loads; because it is a var, it can be switched later.
     */
    @JvmField var DEBUG = Log.isLoggable(TAG, Log.VERBOSE)

    fun verbose(format: String, vararg args: Any?) = Log.v(TAG, format.format(*args))

    fun debug(format: String, vararg args: Any?) = Log.d(TAG, format.format(*args))

    fun error(format: String, vararg args: Any?) = Log.e(TAG, format.format(*args))
}
