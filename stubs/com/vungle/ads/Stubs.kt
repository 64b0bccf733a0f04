// Stand-in for Vungle's ads SDK (an ad SDK: not rebuilt): its ads carry the trace of the adapter call made on them; a banner ad keeps its size, listener and loads.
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

data class VungleAdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = VungleAdSize(320, 50)
        @JvmField val BANNER_LEADERBOARD = VungleAdSize(728, 90)
        @JvmField val MREC = VungleAdSize(300, 250)
    }
}

interface BannerAdListener

/** A banner keeps its listener and the loads asked of it, each with its ad markup (null without). */
class BannerAd(val context: android.content.Context, val placementId: String, val adSize: VungleAdSize) {
    @JvmField var adListener: BannerAdListener? = null
    val loads = ArrayList<String?>()

    fun setAdListener(listener: BannerAdListener) {
        adListener = listener
    }

    /**
     * Vungle's BannerAd.load fetches an ad and reports the result to its listener, but this stub
     * only records the markup and fires no callback.
     */
    fun load(adMarkup: String? = null) {
        loads += adMarkup
    }
}
