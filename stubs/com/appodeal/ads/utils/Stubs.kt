// Stand-in for the Appodeal ads SDK's utils (com.appodeal.ads.utils): its log, handing on to Android's, and the native ad click callback; a compare-and-set value holder.
package com.appodeal.ads.utils

import java.util.concurrent.atomic.AtomicReference

object Log {
    enum class LogLevel { verbose }

    fun log(error: Throwable) {
        android.util.Log.w("Appodeal", error)
    }

    fun log(key: String, event: String, level: LogLevel) {
        android.util.Log.v("Appodeal", "$key [$level]: $event")
    }
}

/** A value that [b] swaps for a new one only while it still is the expected one. */
class AtomicValue<T>(initial: T) : AtomicReference<T>(initial) {
    val value: T get() = get()

    fun b(expected: T, new: T) = compareAndSet(expected, new)
}

class k_2 {
    var trace: List<Any?>? = null

    fun d() { trace = listOf("d", this) }
}

/** The native ad's click callback. */
interface l_2 {
    fun a()
    fun b()
}
