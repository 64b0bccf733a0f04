/*
 * Pairs SQL text with string arguments and runs them on a DbWrapper.
 */
package sql

/** One SQL statement and its arguments; it reads as its SQL. */
class SqlStatement(private val sql: String, private vararg val args: String) {
    fun execute(db: DbWrapper) = db.execute(sql, args)

    override fun toString() = sql
}
