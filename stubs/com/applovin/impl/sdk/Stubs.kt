// Stand-in for AppLovin's internal SDK classes; a static forward keeps a trace of its call on the object given.
package com.applovin.impl.sdk

import java.io.File

class c {
    var trace: List<Any?>? = null

    class a_2

    class c_2

    companion object {
        fun b(target: c, file: File, entry: c_2, callback: a_2) {
            target.trace = listOf("b", target, file, entry, callback)
        }
    }
}

class j_2 {
    var trace: List<Any?>? = null
}
