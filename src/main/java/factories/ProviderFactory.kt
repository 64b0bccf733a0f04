/*
 * Hands out a value of type T each time get is called.
 */
package factories

interface ProviderFactory<T> {
    fun get(): T
}
