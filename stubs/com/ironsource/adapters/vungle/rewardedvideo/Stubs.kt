// Stand-in for ironSource's Vungle rewarded-video adapter (ad mediation: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.ironsource.adapters.vungle.rewardedvideo

import com.vungle.ads.RewardedAd

class VungleRewardedVideoAdapter {
    companion object {
        @JvmStatic
        fun a(target: RewardedAd) {
            target.trace = "VungleRewardedVideoAdapter.a"
        }
    }
}
