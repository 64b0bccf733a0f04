// Stand-in for Appodeal's IAB MRAID adapter (package com.appodeal.ads.adapters.iab.mraid.unified): its ad parameters, and its ad holding the ad callback [b].
package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.unified.UnifiedAdCallback

data class a_2(
    @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: String?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?,
)

class f(@JvmField val b: UnifiedAdCallback)
