// Stand-in for ironSource's Smaato rewarded-video adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.smaato.rewardedvideo

class SmaatoRewardedVideoAdapter {
    @JvmField var trace: String? = null

    companion object {
        @JvmStatic
        fun a(target: SmaatoRewardedVideoAdapter) {
            target.trace = "SmaatoRewardedVideoAdapter.a"
        }
    }
}
