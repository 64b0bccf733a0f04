/*
 * Wraps Kotlin's lazy, whose default mode lets only one thread run provider.
 */
package lazyinit

object LazyFactory {
    /** A value made by [provider] on first use, once. */
    fun <T> create(provider: () -> T): Lazy<T> = lazy(provider)
}
