// Stand-in for Sentry's SDK (package io.sentry.config): the helpers that end a database handle's transaction and close it.
package io.sentry.config

import sql.DbHandle

object a_2 {
    @JvmStatic
    fun s(db: DbHandle) = db.endTransaction()

    @JvmStatic
    fun l(db: DbHandle) = db.close()
}
