// Stand-in for ironSource's Smaato interstitial adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.smaato.interstitial

class SmaatoInterstitialAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun b(target: SmaatoInterstitialAdapter) {
            target.trace = "SmaatoInterstitialAdapter.b"
        }
    }
}
