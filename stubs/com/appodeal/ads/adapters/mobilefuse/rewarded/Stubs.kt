// Stand-in for the Appodeal ads SDK's MobileFuse rewarded ad (com.appodeal.ads.adapters.mobilefuse.rewarded.b_2), holding the MobileFuse ad [a].
package com.appodeal.ads.adapters.mobilefuse.rewarded

import com.mobilefuse.sdk.MobileFuseRewardedAd

class b_2(@JvmField val a: MobileFuseRewardedAd)
