// Stand-in for AppLovin MAX native ads (com.applovin.mediation.nativeAds): only the members that the project's code calls.
package com.applovin.mediation.nativeAds

class MaxNativeAdView {
    var trace: List<Any?>? = null

    companion object {
        fun c(owner: MaxNativeAdView) { owner.trace = listOf("c", owner) }
    }
}
