// Stand-in for the Appodeal ads SDK's log; hands on to Android's log.
package com.appodeal.ads.utils

object Log {
    fun log(error: Throwable) {
        android.util.Log.w("Appodeal", error)
    }
}
