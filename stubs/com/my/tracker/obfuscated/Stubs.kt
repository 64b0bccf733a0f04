// Stand-in for myTracker's internal classes; each static forward keeps a trace of its call on the object given.
package com.my.tracker.obfuscated

import android.content.Context

class f0_2

class n0_2 {
    class b_2 {
        var trace: List<Any?>? = null
    }

    companion object {
        fun h(names: ArrayList<String>, first: String, entry: b_2, context: Context) {
            entry.trace = listOf("h", names, first, entry, context)
        }
    }
}

object x0_2 {
    fun b(context: Context, first: z2_2, second: f0_2, third: x1_2) {
        first.trace = listOf("b", context, first, second, third)
    }
}

class x1_2

class z2_2 {
    var trace: List<Any?>? = null
}
