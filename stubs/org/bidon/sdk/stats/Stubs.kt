// Stand-in for Bidon's statistics collector (org.bidon.sdk.stats): the demand an ad source serves and the ad it got.
package org.bidon.sdk.stats

import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.Ad

class StatisticsCollector(private val demandId: DemandId, private val ad: Ad?) {
    fun getDemandId() = demandId

    fun getAd() = ad
}
