// Stand-in for Bidon's banners (org.bidon.sdk.ads.banner): the formats, and a banner manager on which a show's revenue callback leaves its trace.
package org.bidon.sdk.ads.banner

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.logs.analytic.AdValue

enum class BannerFormat { Banner, LeaderBoard, MRec, Adaptive }

class BannerManager {
    @JvmField var trace: List<Any?>? = null
}

class `BannerManager$showAd$1$1` {
    companion object {
        @JvmStatic
        fun d(owner: BannerManager, ad: Ad, adValue: AdValue) {
            owner.trace = listOf("showAd.d", ad, adValue)
        }
    }
}
