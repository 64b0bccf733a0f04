// Stand-in for the Appodeal ads SDK's utils (com.appodeal.ads.utils): its log, handing on to Android's, and the native ad click callback.
package com.appodeal.ads.utils

object Log {
    fun log(error: Throwable) {
        android.util.Log.w("Appodeal", error)
    }
}

/** The native ad's click callback. */
interface l_2 {
    fun a()
    fun b()
}
