// Stand-in for Moloco's native ad internals (com.moloco.sdk.internal.publisher.nativead).
package com.moloco.sdk.internal.publisher.nativead

/** A native ad callback. */
fun interface b_2 {
    fun invoke()
}
