// Stand-in for Yandex mobile ads' NativeAd loading (com.yandex.mobile.ads.nativeads): the ad, its loader and the loader's listener.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

class NativeAd

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(requestError: AdRequestError)
}

class NativeAdLoader {
    @JvmField var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }
}
