// Stand-in for Yandex mobile ads' RewardedAd loading (com.yandex.mobile.ads.rewarded): the ad, its loader and the loader's listener.
package com.yandex.mobile.ads.rewarded

import com.yandex.mobile.ads.common.AdRequestError

class RewardedAd

interface RewardedAdLoadListener {
    fun onAdLoaded(rewarded: RewardedAd)
    fun onAdFailedToLoad(requestError: AdRequestError)
}

class RewardedAdLoader {
    @JvmField var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }
}
