/*
 * Declares an Exception subclass that requires a non-null cause.
 */
package divstorage

class StorageError(message: String, cause: Throwable) : Exception(message, cause)
