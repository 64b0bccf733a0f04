/*
 * Receives either a value or an error code with its data.
 */
package results

import java.io.Serializable

// Takes a result: a value, or an SQLite error's code and data.
interface ResultSink {
    fun setValue(value: Serializable?)

    fun reportSqliteError(code: String?, data: HashMap<String, Any>?)
}
