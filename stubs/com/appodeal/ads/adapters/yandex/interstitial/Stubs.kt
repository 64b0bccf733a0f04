// Stand-in for the Appodeal ads SDK's Yandex interstitial ad (com.appodeal.ads.adapters.yandex.interstitial.a_2), which keeps the loaded ad [b].
package com.appodeal.ads.adapters.yandex.interstitial

import com.yandex.mobile.ads.interstitial.InterstitialAd

class a_2 {
    @JvmField var b: InterstitialAd? = null
}
