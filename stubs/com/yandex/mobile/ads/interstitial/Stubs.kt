// Stand-in for Yandex mobile ads' InterstitialAd loading (com.yandex.mobile.ads.interstitial): the ad, its loader and the loader's listener.
package com.yandex.mobile.ads.interstitial

import com.yandex.mobile.ads.common.AdRequestError

class InterstitialAd

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(requestError: AdRequestError)
}

class InterstitialAdLoader {
    @JvmField var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }
}
