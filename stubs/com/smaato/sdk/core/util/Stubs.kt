// Stand-in for Smaato's Objects helper (an ad SDK: not rebuilt): hands a non-null value to its consumer.
package com.smaato.sdk.core.util

import java.util.function.Consumer

object Objects {
    @JvmStatic
    fun <T> onNotNull(value: T?, consumer: Consumer<T>) {
        if (value != null) consumer.accept(value)
    }
}
