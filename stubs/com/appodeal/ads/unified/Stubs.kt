// Stand-in for Appodeal's unified ad callbacks (an ad SDK: not rebuilt); the SDK, or a test, hands in the implementation.
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError

/** Told how a click's tracking went; the caller hands in the implementation. */
interface UnifiedAdCallbackClickTrackListener {
    fun onTrackError()
}

interface UnifiedAdCallback {
    fun printError(message: String?, code: Any?)
    fun onAdLoadFailed(error: LoadingError?)
    fun onAdClicked()
    fun onAdClicked(clickListener: UnifiedAdCallbackClickTrackListener?)
    fun onAdShowFailed(error: ShowError)
    fun onAdExpired()
    fun onAdRevenueReceived(impressionLevelData: ImpressionLevelData)
}

interface UnifiedFullscreenAdCallback : UnifiedAdCallback {
    fun onAdLoaded()
    fun onAdLoaded(impressionLevelData: ImpressionLevelData?)
    fun onAdShown()
    fun onAdClosed()
}

interface UnifiedInterstitialCallback : UnifiedFullscreenAdCallback {
    fun onAdditionalInfoLoaded(info: String)
}

interface UnifiedRewardedCallback : UnifiedFullscreenAdCallback {
    fun onAdFinished()
}

interface UnifiedBannerCallback : UnifiedAdCallback {
    fun onAdLoaded(view: View?, height: Int)
    fun onAdLoaded(view: View, height: Int, impressionLevelData: ImpressionLevelData?)
}

interface UnifiedMrecCallback : UnifiedAdCallback {
    fun onAdLoaded(view: View)
    fun onAdLoaded(view: View, impressionLevelData: ImpressionLevelData?)
}

interface UnifiedNativeCallback : UnifiedAdCallback {
    fun onAdLoaded(nativeAd: Any)
}

fun interface UnifiedBannerParams {
    fun needLeaderBoard(context: android.content.Context): Boolean
}
