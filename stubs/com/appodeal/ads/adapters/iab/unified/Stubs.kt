// Stand-in for Appodeal's IAB adapter (package com.appodeal.ads.adapters.iab.unified): its creative listener, its handler holder and its video player activity.
package com.appodeal.ads.adapters.iab.unified

import android.app.Activity
import android.os.Handler

interface a_2 {
    fun a(creativeData: String?, source: com.applovin.impl.sdk.ad.e?)
}

class h(@JvmField val f: Handler)

/** The activity that plays a video ad. */
class VideoPlayerActivity : Activity()
