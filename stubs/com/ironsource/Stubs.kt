// Stand-in for ironSource's internal classes; a static forward keeps a trace of its call on the object given.
package com.ironsource

import android.content.Context

class qr {
    var trace: List<Any?>? = null
}

class rr

object xr {
    fun h(context: Context, first: qr, second: rr, third: Context) {
        first.trace = listOf("h", context, first, second, third)
    }
}
