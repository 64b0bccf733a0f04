// Stand-in for Vungle's ads SDK (an ad SDK: not rebuilt): its ads carry the trace of the adapter call made on them.
package com.vungle.ads

class InterstitialAd {
    @JvmField var trace: String? = null
}

class RewardedAd {
    @JvmField var trace: String? = null
}

class VungleBannerView {
    @JvmField var trace: String? = null
}
