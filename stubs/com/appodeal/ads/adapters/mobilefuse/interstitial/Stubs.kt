// Stand-in for the Appodeal ads SDK's MobileFuse interstitial ad (com.appodeal.ads.adapters.mobilefuse.interstitial.b_2), holding the MobileFuse ad [a].
package com.appodeal.ads.adapters.mobilefuse.interstitial

import com.mobilefuse.sdk.MobileFuseInterstitialAd

class b_2(@JvmField val a: MobileFuseInterstitialAd)
