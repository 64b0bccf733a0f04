package datastore

/** A failed store operation, with its [code]. */
class StoreException(message: String, @JvmField val code: StatusCode, cause: Throwable?) : Exception(message, cause)
