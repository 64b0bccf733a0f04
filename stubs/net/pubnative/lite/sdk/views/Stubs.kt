// Stand-in for Verve/PubNative's ad-info view (an ad SDK: not rebuilt): closing it leaves a trace.
package net.pubnative.lite.sdk.views

class PNAPIContentInfoView {
    @JvmField var trace: String? = null

    fun closeLayout() {
        trace = "closeLayout"
    }
}

class HyBidAdView {
    @JvmField var trace: List<Any?>? = null
}
