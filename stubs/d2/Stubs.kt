// Stand-in for the Appodeal ads SDK's obfuscated MobileFuse helpers (d2.h): revenue estimated from an ad's winning bid (a CPM), error mapping.
package d2

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd

object h {
    fun c(ad: MobileFuseBannerAd) = revenue(ad.winningBidPrice)
    fun c(ad: MobileFuseInterstitialAd) = revenue(ad.winningBidPrice)
    fun c(ad: MobileFuseRewardedAd) = revenue(ad.winningBidPrice)

    private fun revenue(cpm: Double?) = ImpressionLevelData("mobilefuse", (cpm ?: 0.0) / 1000, "USD", false)

    /** An error while the ad shows is ShowFailed; a load error is InternalError. */
    fun d(error: AdError): LoadingError =
        if (error == AdError.AD_RUNTIME_ERROR) LoadingError.ShowFailed else LoadingError.InternalError
}
