// Stand-in for Smaato's functional interfaces (com.smaato.sdk.video.fi).
package com.smaato.sdk.video.fi

interface NonNullConsumer<T> {
    fun accept(value: T?)
}
