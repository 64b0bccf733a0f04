// Stand-in for ironSource's Mintegral adapter; each static forward keeps a trace of its call on the adapter or handler given.
package com.ironsource.adapters.mintegral

import com.ironsource.mediationsdk.sdk.InterstitialSmashListener
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import org.json.JSONObject

class MintegralAdapter {
    var trace: List<Any?>? = null

    /**
     * These statics just record each call in trace on the handler or adapter, skipping the
     * adapter's real work.
     */
    companion object {
        fun a(first: String, second: String, third: String, handler: MBBidRewardVideoHandler) {
            handler.trace = listOf("a", first, second, third, handler)
        }

        fun d(adapter: MintegralAdapter, config: JSONObject, first: String, listener: RewardedVideoSmashListener) {
            adapter.trace = listOf("d", adapter, config, first, listener)
        }

        fun g(first: String, second: String, third: String, handler: MBBidNewInterstitialHandler) {
            handler.trace = listOf("g", first, second, third, handler)
        }

        fun f(adapter: MintegralAdapter, config: JSONObject, first: String, listener: InterstitialSmashListener) {
            adapter.trace = listOf("f", adapter, config, first, listener)
        }
    }
}
