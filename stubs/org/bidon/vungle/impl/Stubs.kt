// Stand-in for Bidon's Vungle adapter (org.bidon.vungle.impl): the banner's params, the banner source holding its ad and emitted events, and the ad's listener.
package org.bidon.vungle.impl

import android.app.Activity
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerAdListener
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.AdUnit
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.stats.StatisticsCollector

/** The params: activity [a], format [b], ad unit [c] and, for an RTB bid, its ad markup [f]. */
class b_2(@JvmField val a: Activity, @JvmField val b: BannerFormat, @JvmField val c: AdUnit, @JvmField val f: String?)

class e(@JvmField val b: StatisticsCollector) {
    @JvmField var c_3: BannerAd? = null
    val events = ArrayList<AdEvent>()

    fun emitEvent(event: AdEvent) {
        events += event
    }
}

class d(@JvmField val source: e, @JvmField val params: b_2) : BannerAdListener
