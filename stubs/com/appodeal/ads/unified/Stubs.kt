// Stand-in for Appodeal's unified ad callbacks (an ad SDK: not rebuilt); the SDK, or a test, hands in the implementation.
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.networking.LoadingError

interface UnifiedBannerCallback {
    fun onAdLoaded(view: View, height: Int)

    fun printError(message: String?, code: Any?)

    fun onAdLoadFailed(error: LoadingError?)

    fun onAdClicked()
}

interface UnifiedAdCallbackClickTrackListener
