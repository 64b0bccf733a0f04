// Stand-in for Kotlin's obfuscated coroutine context helper (kotlin.coroutines.e), handing on to CoroutineContext.plus.
package kotlin.coroutines

object e {
    fun d(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
