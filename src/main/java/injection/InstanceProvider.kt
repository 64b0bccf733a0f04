/*
 * Hands out an instance of type T each time get is called.
 */
package injection

interface InstanceProvider<T> {
    fun get(): T
}
