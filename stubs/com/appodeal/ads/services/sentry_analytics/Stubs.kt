// Stand-in for Appodeal's sentry-analytics service (com.appodeal.ads.services.sentry_analytics): the ad networks and how a crash is matched to one.
package com.appodeal.ads.services.sentry_analytics

import io.sentry.q3_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The networks, ids from 1, and their package prefixes. */
object b_2 {
    private val networks = arrayOf(
        "AdMob" to "com.google.android.gms.ads", "AppLovin" to "com.applovin", "IronSource" to "com.ironsource",
        "Vungle" to "com.vungle", "Unity" to "com.unity3d.ads", "Yandex" to "com.yandex.mobile.ads",
        "Mintegral" to "com.mbridge", "MobileFuse" to "com.mobilefuse", "BidMachine" to "io.bidmachine",
        "Bidon" to "org.bidon", "Moloco" to "com.moloco", "MyTarget" to "com.my.target", "InMobi" to "com.inmobi",
        "Smaato" to "com.smaato", "Verve" to "net.pubnative", "Ogury" to "com.ogury", "Fyber" to "com.fyber",
        "Amazon" to "com.amazon.device.ads", "PubMatic" to "com.pubmatic", "Chartboost" to "com.chartboost",
        "Meta" to "com.facebook.ads", "Pangle" to "com.bytedance.sdk", "BigoAds" to "sg.bigo.ads",
        "StartApp" to "com.startapp", "Appodeal" to "com.appodeal",
    )

    @JvmField val a: IntArray = networks.indices.map { it + 1 }.toIntArray()

    @JvmStatic
    fun b(id: Int): String = networks[id - 1].first

    internal fun prefix(id: Int): String = networks[id - 1].second
}

object d {
    /** Formats sizes in GB. */
    @JvmField val a = DecimalFormat("0.0#", DecimalFormatSymbols(Locale.US))

    /** Whether the class name belongs to the network. */
    @JvmStatic
    fun b(className: String, id: Int): Boolean = className.startsWith(b_2.prefix(id))

    /** Whether one of the top `depth` frames belongs to the network. */
    @JvmStatic
    fun c(frames: List<String>, id: Int, depth: Int): Boolean = frames.take(depth).any { b(it, id) }

    /** Whether a frame of the event's exceptions belongs to the network. */
    @JvmStatic
    fun a(event: q3_2, id: Int): Boolean = event.u?.a.orEmpty().any { exception -> exception.frames.any { b(it, id) } }
}
