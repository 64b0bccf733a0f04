/*
 * Opens the database once and builds the caches and queues that read and write through it. It runs
 * work in transactions, each of which also advances the sequence number. Queries are built as
 * objects and run only when a cursor is started or their rows are read.
 */
package local

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import auth.User
import com.moloco.sdk.internal.publisher.k0_2
import java.util.function.Consumer
import mutation.SqliteMutationQueue

/** The local store: documents, mutation queues, overlays and indexes in one SQLite database. */
class SqlitePersistence(context: Context, databaseName: String?) {
    /**
     * Version 1 with an empty onUpgrade, so the schema is created only for a new file;
     * writableDatabase opens it during construction, and a null name gives an in-memory database.
     */
    private val db: SQLiteDatabase = object : SQLiteOpenHelper(context, databaseName, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = SCHEMA.forEach(db::execSQL)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }.writableDatabase

    val remoteDocumentCache = RemoteDocumentCache(this)

    fun getIndexManager(user: User) = IndexManager(this, user)

    fun getMutationQueue(user: User, indexManager: IndexManager) = SqliteMutationQueue(this, user, indexManager)

    fun getDocumentOverlayCache(user: User) = DocumentOverlayCache(this, user)

    private val sequenceTracker = SequenceTracker()

    fun sequenceTracker() = sequenceTracker

    fun queryInTransaction(action: String, query: t6.n_2<*>): Any? = runTransaction(action) { query.get() }

    fun runInTransaction(operation: Runnable, action: String) = runTransaction(action) { operation.run() }

    /** Runs [operation] in one transaction, committed only when it returns. */
    fun <T> runTransaction(action: String, operation: () -> T): T {
        k0_2.q("SqlitePersistence", "Starting transaction: %s", 1, action)
        // Advanced before the transaction begins, so a transaction that throws still uses up a
        // number.
        sequenceTracker.next()
        db.beginTransaction()
        try {
            val result = operation()
            // Reached only when operation returns; if it throws, endTransaction rolls everything
            // back and the exception propagates.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    fun execute(sql: String, vararg args: Any?) = db.execSQL(sql, args)

    fun query(sql: String, vararg args: Any?) = Query(sql, args)

    /** A query with its arguments, read row by row or through its cursor. */
    inner class Query(private val sql: String, private val args: Array<out Any?>) {
        // Every argument is bound as its toString text, so a null argument becomes the string
        // "null".
        fun startCursor(): Cursor = db.rawQuery(sql, Array(args.size) { args[it].toString() })

        // use closes the cursor even if a consumer throws; each call receives the same cursor
        // moved to the next row, so the consumer must read the row then.
        fun forEachRow(consumer: Consumer<Cursor>) = startCursor().use {
            while (it.moveToNext()) consumer.accept(it)
        }
    }

    companion object {
        /**
         * Run in order by onCreate. The composite primary keys are what make INSERT OR REPLACE
         * replace rows per user and path, or per user, path and field.
         */
        private val SCHEMA = arrayOf(
            "CREATE TABLE data_migrations (migration_name TEXT PRIMARY KEY)",
            "CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY)",
            "CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations TEXT, PRIMARY KEY (uid, batch_id))",
            "CREATE TABLE remote_documents (path TEXT PRIMARY KEY, read_time INTEGER, contents TEXT)",
            "CREATE TABLE document_overlays (uid TEXT, path TEXT, largest_batch_id INTEGER, overlay TEXT, PRIMARY KEY (uid, path))",
            "CREATE TABLE index_entries (uid TEXT, path TEXT, field TEXT, value TEXT, PRIMARY KEY (uid, path, field))",
            "CREATE TABLE index_state (uid TEXT PRIMARY KEY, read_time INTEGER)"
        )
    }
}
