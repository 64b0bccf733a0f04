/*
 * Lets a query's row loop update a holder that the caller owns.
 */
package local

import android.database.Cursor
import java.util.function.Consumer

/** Reads a query's rows; [kind] picks what a row does to [target]. */
class RowConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Cursor> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(row: Cursor) {
        // Kind 1 needs target to be an array with at least one slot; every other kind ignores the
        // row.
        when (kind) {
            // any row: mark that one was found
            1 -> (target as Array<Boolean>)[0] = true
        }
    }
}
