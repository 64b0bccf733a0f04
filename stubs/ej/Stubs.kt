// Stand-in for an obfuscated coroutine helper (ej.f): a continuation resumed with a plain value or a failure result, handing on to Kotlin's Continuation.
package ej

import kotlin.coroutines.Continuation

open class f<T>(private val continuation: Continuation<T>) {
    @Suppress("UNCHECKED_CAST")
    fun resumeWith(result: Any?) {
        continuation.resumeWith(if (result is Result<*>) result as Result<T> else Result.success(result as T))
    }
}
