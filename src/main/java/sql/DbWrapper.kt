/*
 * Executes SQL on a DbHandle's database, compiling each distinct SQL text once and caching the
 * SQLiteStatement by that text, so repeated statements reuse it with fresh bindings; close
 * releases every cached statement and empties the cache.
 */
package sql

import android.database.sqlite.SQLiteStatement
import java.io.Closeable

/** Runs statements on [handle]'s database, each compiled once; [close] releases them. */
class DbWrapper(private val handle: DbHandle) : Closeable {
    private val compiled = HashMap<String, SQLiteStatement>()

    fun execute(sql: String, args: Array<out String>) {
        val statement = compiled.getOrPut(sql) { handle.database.compileStatement(sql) }
        // Clearing first keeps bindings from an earlier call with the same SQL from leaking into
        // this one.
        statement.clearBindings()
        statement.bindAllArgsAsStrings(args)
        statement.execute()
    }

    override fun close() {
        compiled.values.forEach { it.close() }
        compiled.clear()
    }
}
