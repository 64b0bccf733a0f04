// Stand-in for ironSource's Smaato banner adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.smaato.banner

class SmaatoBannerAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun b(target: SmaatoBannerAdapter) {
            target.trace = "SmaatoBannerAdapter.b"
        }
    }
}
