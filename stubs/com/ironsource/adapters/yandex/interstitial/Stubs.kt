// Stand-in for ironSource's Yandex interstitial adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.yandex.interstitial

class YandexInterstitialAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun b(target: YandexInterstitialAdapter) {
            target.trace = "YandexInterstitialAdapter.b"
        }
    }
}
