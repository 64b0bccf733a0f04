// Stand-in for Appodeal's unified ad callbacks (an ad SDK: not rebuilt); the SDK, or a test, hands in the implementation.
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError

interface UnifiedBannerCallback {
    fun onAdLoaded(view: View, height: Int)

    fun printError(message: String?, code: Any?)

    fun onAdLoadFailed(error: LoadingError?)

    fun onAdClicked()
}

interface UnifiedAdCallbackClickTrackListener

interface UnifiedAdCallback {
    fun printError(message: String?, code: Any?)
    fun onAdLoadFailed(error: LoadingError?)
    fun onAdClicked()
}

interface UnifiedFullscreenAdCallback : UnifiedAdCallback {
    fun onAdLoaded()
}

interface UnifiedInterstitialCallback : UnifiedFullscreenAdCallback {
    fun onAdditionalInfoLoaded(info: String)
    fun onAdLoaded(impressionLevelData: ImpressionLevelData?)
    fun onAdShown()
    fun onAdShowFailed(error: ShowError)
    fun onAdClosed()
    fun onAdExpired()
    fun onAdRevenueReceived(impressionLevelData: ImpressionLevelData)
}

interface UnifiedNativeCallback : UnifiedAdCallback {
    fun onAdLoaded(nativeAd: Any)
}

fun interface UnifiedBannerParams {
    fun needLeaderBoard(context: android.content.Context): Boolean
}
