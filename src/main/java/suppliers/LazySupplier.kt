/*
 * Supplies a value of type T on demand through get.
 */
package suppliers

interface LazySupplier<T> {
    fun get(): T
}
