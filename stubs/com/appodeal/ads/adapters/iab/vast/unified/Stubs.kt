// Stand-in for the Appodeal ads SDK's VAST ad (com.appodeal.ads.adapters.iab.vast.unified.b_2), holding its ad callback [a].
package com.appodeal.ads.adapters.iab.vast.unified

import com.appodeal.ads.unified.UnifiedAdCallback

class b_2(@JvmField val a: UnifiedAdCallback)
