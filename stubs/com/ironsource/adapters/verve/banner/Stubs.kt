// Stand-in for ironSource's Verve banner adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.verve.banner

class VerveBannerAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun a(target: VerveBannerAdapter) {
            target.trace = "VerveBannerAdapter.a"
        }

        @JvmStatic
        fun b(view: net.pubnative.lite.sdk.views.HyBidAdView, zoneId: String, listener: VerveBannerAdListener) {
            view.trace = listOf("VerveBannerAdapter.b", zoneId, listener)
        }
    }
}

interface VerveBannerAdListener
