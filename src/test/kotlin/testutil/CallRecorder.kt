/*
 * Builds JDK dynamic proxies, which work only for interfaces, that log each call into calls and
 * return a zero or null result, so a test can hand fakes to code and then assert on the calls and
 * their order; toString, hashCode and equals are answered without logging.
 */
package testutil

import java.lang.reflect.Proxy

/** Records each call on the interfaces it stands for as text, `name(arg, arg)`, in one shared list. */
class CallRecorder {
    val calls = mutableListOf<String>()

    inline fun <reified T> of(): T = of(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> of(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "toString" -> type.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> {
                    // A call with no arguments has null args and is logged as name().
                    calls += "${method.name}(${args?.joinToString() ?: ""})"
                    zero(method.returnType)
                }
            }
        } as T

    /** The JVM's zero value for a primitive return type (read from a new one-element array), else null. */
    private fun zero(type: Class<*>): Any? =
        if (type.isPrimitive && type != Void.TYPE) java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) else null
}
