// Stand-in for Bidon's DT Exchange adapter (org.bidon.dtexchange.impl): the banner source with its view and emitted events, its load params and its events listener.
package org.bidon.dtexchange.impl

import android.app.Activity
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.stats.StatisticsCollector

/** The banner ad source: [d] holds its view. */
class e(@JvmField val b: StatisticsCollector) {
    @JvmField var d: AdViewHolder? = null
    val events = ArrayList<AdEvent>()

    fun emitEvent(event: AdEvent) {
        events += event
    }
}

/** The banner's load params. */
class f(@JvmField val a: Activity)

class b_2(@JvmField val source: e) : InneractiveAdViewEventsListener
