// Stand-in for Bidon's ad types (org.bidon.sdk.ads).
package org.bidon.sdk.ads

import org.bidon.sdk.stats.models.BidType
import org.json.JSONObject

/** An ad unit; [bidType] tells an RTB bid, whose ad markup comes with it, from a CPM one. */
class AdUnit(val uid: String?, val extra: JSONObject?, private val bidType: BidType = BidType.CPM) {
    fun getBidType() = bidType
}

/** An ad of [networkName] won at [price], an eCPM. */
class Ad(val networkName: String?, val dsp: String?, val adUnit: AdUnit, val price: Double = 0.0)

/** An ad unit's result in an auction; [ext] is its credentials as JSON text. */
class AdUnitInfo(
    val demandId: String?,
    val status: String?,
    val bidType: String?,
    val fillStartTs: Long?,
    val fillFinishTs: Long?,
    val ext: String?,
)

class AuctionInfo(val auctionId: String?, val auctionPricefloor: Double?)
