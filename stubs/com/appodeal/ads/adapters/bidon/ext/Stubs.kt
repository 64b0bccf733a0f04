// Stand-in for Appodeal's Bidon adapter (package com.appodeal.ads.adapters.bidon.ext): writes an auction's info as JSON.
package com.appodeal.ads.adapters.bidon.ext

import com.appodeal.ads.ext.JsonObjectBuilder
import org.bidon.sdk.ads.AuctionInfo

class b_2(private val auctionInfo: AuctionInfo, private val kind: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.hasValue("auction_id", auctionInfo.auctionId)
        builder.hasValue("auction_pricefloor", auctionInfo.auctionPricefloor)
    }
}
