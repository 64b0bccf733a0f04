// Stand-in for Moloco's media request helpers (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.google.firebase.messaging.x
import network.HttpRequest

/** Changes a retried request, with logger [a]; [b] selects the change. The stand-in leaves the request as it is. */
class c(@JvmField val a: x, @JvmField val b: Int) : (HttpRequest) -> Unit {
    override fun invoke(request: HttpRequest) {}

    companion object {
        /** Retry delay in milliseconds for a retry number; the stand-in does not wait. */
        @JvmField val i: (Int) -> Long = { 0L }
    }
}
