/*
 * Formats with String.format and writes at debug level under the tag Logger.
 */
package logging

import android.util.Log

// The app's debug log: a format and its arguments.
object Logger {
    @JvmStatic fun log(format: String, vararg args: Any?) {
        Log.d("Logger", format.format(*args))
    }
}
