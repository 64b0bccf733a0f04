// Stand-in for myTarget's internal classes; a static forward keeps a trace of its call on the loader.
package com.my.target

import android.content.Context

class ob_2 {
    var trace: List<Any?>? = null

    companion object {
        fun b(loader: ob_2, first: String, request: t5_2.a_2, context: Context) {
            loader.trace = listOf("b", loader, first, request, context)
        }
    }
}

class t5_2 {
    class a_2
}

interface y2_2 {
    fun a(first: String, request: t5_2.a_2, context: Context)
}

class b_2

/** Keeps a trace of the values that `a` was given. */
class d1_2 {
    @JvmField
    var trace: List<Any?>? = null

    fun a(section: b_2, context: Context, url: String, result: String) {
        trace = listOf(section, context, url, result)
    }
}

class ib_2 {
    interface a_2 {
        fun a(result: String)
    }
}
