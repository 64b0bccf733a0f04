/*
 * Wraps an open SQLiteDatabase so callers can close it as a Closeable and end a transaction only
 * when one is open.
 */
package sql

import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

/** An open [database]. */
class DbHandle(val database: SQLiteDatabase) : Closeable {
    /** Ends the open transaction, committing it only when it was marked successful. */
    fun endTransaction() {
        if (database.inTransaction()) database.endTransaction()
    }

    override fun close() = database.close()
}
