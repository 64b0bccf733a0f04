// Stand-in for AppLovin MAX's full-screen ad; each static forward keeps a trace of its call on the ad.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context

class MaxFullscreenAdImpl {
    var trace: List<Any?>? = null

    class b_2 {
        var trace: List<Any?>? = null

        companion object {
            fun e(owner: b_2) { owner.trace = listOf("e", owner) }
        }
    }

    companion object {
        fun j(ad: MaxFullscreenAdImpl, activity: Activity, context: Context, sdk: com.applovin.impl.mediation.d.b_2) {
            ad.trace = listOf("j", ad, activity, context, sdk)
        }

        fun c(ad: MaxFullscreenAdImpl, first: String, second: String, activity: Activity) {
            ad.trace = listOf("c", ad, first, second, activity)
        }

        fun i(ad: MaxFullscreenAdImpl) { ad.trace = listOf("i", ad) }
    }
}
