// Stand-in for the Appodeal ads SDK's context holder.
package com.appodeal.ads.context

import android.content.Context

/** Provides the app's context [a]; [b] is the SDK's one provider, given the context when the SDK starts. */
class h {
    lateinit var a: Context

    companion object {
        @JvmField val b = h()
    }
}
