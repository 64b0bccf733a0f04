// Stand-in for ironSource's Vungle banner adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.vungle.banner

import com.vungle.ads.VungleBannerView

class VungleBannerAdapter {
    companion object {
        @JvmStatic
        fun b(target: VungleBannerView) {
            target.trace = "VungleBannerAdapter.b"
        }
    }
}
