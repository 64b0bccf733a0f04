// Stand-in for Ogury's SDK internals (an ad SDK: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ogury.ed.internal

class ib_2 {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun a(owner: ib_2, callback: Function1<String, Unit>, value: Any?) {
            owner.trace = listOf("ib.a", callback, value)
        }
    }
}

class w1_2 {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun a(owner: w1_2, callback: Function1<String, Unit>, error: Throwable) {
            owner.trace = listOf("w1.a", callback, error)
        }
    }
}
