// Stand-in for Facebook's SDK (package com.facebook.appevents): a helper the code hands values to (it keeps the last one), and its argument check; the app events queue and its flush reason.
package com.facebook.appevents

object g {
    @Volatile
    var last: Any? = null

    @JvmStatic
    fun Q(value: Any?) {
        last = value
    }
}

object i {
    @JvmStatic fun G(condition: Boolean, message: String) {
        if (!condition) throw IllegalArgumentException(message)
    }
}

/** Why app events are flushed. */
enum class p_2 { EXPLICIT }

/** The app events queue: [d] flushes it, and [flushes] keeps each flush's reason. */
object h {
    @JvmField var flushes: MutableList<p_2> = ArrayList()

    fun d(reason: p_2) { flushes.add(reason) }
}
