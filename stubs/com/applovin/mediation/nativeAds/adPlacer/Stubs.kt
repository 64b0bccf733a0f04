// Stand-in for AppLovin MAX's native ad placer (com.applovin.mediation.nativeAds.adPlacer): only the members that the project's code calls.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    var trace: List<Any?>? = null

    companion object {
        fun c(owner: MaxAdPlacer) { owner.trace = listOf("c", owner) }
    }
}
