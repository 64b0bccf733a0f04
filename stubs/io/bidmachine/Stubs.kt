// Stand-in for BidMachine's internals (io.bidmachine).
package io.bidmachine

import android.content.Context
import io.bidmachine.protobuf.InitResponse

interface Executable<T> {
    fun execute(value: T)
}

/** Keeps the last call handed to it. */
class e0_2 {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun b(instance: e0_2, url: String, response: InitResponse, key: String, context: Context) {
            instance.trace = listOf(url, response, key, context)
        }
    }
}
