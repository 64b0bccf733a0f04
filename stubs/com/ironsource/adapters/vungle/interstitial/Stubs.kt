// Stand-in for ironSource's Vungle interstitial adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.vungle.interstitial

import com.vungle.ads.InterstitialAd

class VungleInterstitialAdapter {
    companion object {
        @JvmStatic
        fun a(target: InterstitialAd) {
            target.trace = "VungleInterstitialAdapter.a"
        }
    }
}
