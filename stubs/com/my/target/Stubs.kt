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
