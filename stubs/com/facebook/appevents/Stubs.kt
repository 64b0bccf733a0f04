// Stand-in for Facebook's SDK (package com.facebook.appevents): a helper the code hands values to (it keeps the last one), and its argument check.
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
