// Stand-in for the Appodeal ads SDK's Yandex rewarded ad (com.appodeal.ads.adapters.yandex.rewarded_video.a_2), which keeps the loaded ad [b].
package com.appodeal.ads.adapters.yandex.rewarded_video

import com.yandex.mobile.ads.rewarded.RewardedAd

class a_2 {
    @JvmField var b: RewardedAd? = null
}
