// Stand-in for Appodeal's IAB adapter (package com.appodeal.ads.adapters.iab.unified): its creative listener and its handler holder.
package com.appodeal.ads.adapters.iab.unified

import android.os.Handler

interface a_2 {
    fun a(creativeData: String?, source: com.applovin.impl.sdk.ad.e?)
}

class h(@JvmField val f: Handler)
