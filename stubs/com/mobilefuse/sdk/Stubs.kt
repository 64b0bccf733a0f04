// Stand-in for the MobileFuse ads SDK (com.mobilefuse.sdk): its ads, their listeners and its error, each ad holding its winning bid's price.
package com.mobilefuse.sdk

import android.content.Context
import android.view.View

enum class AdError(@JvmField val errorCode: Int, @JvmField val errorMessage: String) {
    AD_LOAD_ERROR(1, "Ad failed to load"),
    AD_RUNTIME_ERROR(2, "Ad failed while showing")
}

class MobileFuseBannerAd(context: Context) : View(context) {
    @JvmField var winningBidPrice: Double? = null

    interface Listener {
        fun onAdLoaded()
        fun onAdNotFilled()
        fun onAdRendered()
        fun onAdClicked()
        fun onAdExpired()
        fun onAdError(e: AdError)
        fun onAdExpanded()
        fun onAdCollapsed()
    }
}

class MobileFuseInterstitialAd {
    @JvmField var winningBidPrice: Double? = null

    interface Listener {
        fun onAdLoaded()
        fun onAdNotFilled()
        fun onAdRendered()
        fun onAdClicked()
        fun onAdExpired()
        fun onAdError(e: AdError)
        fun onAdClosed()
    }
}

class MobileFuseRewardedAd {
    @JvmField var winningBidPrice: Double? = null

    interface Listener {
        fun onAdLoaded()
        fun onAdNotFilled()
        fun onAdRendered()
        fun onAdClicked()
        fun onAdExpired()
        fun onAdError(e: AdError)
        fun onAdClosed()
        fun onUserEarnedReward()
    }
}
