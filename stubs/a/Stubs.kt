// Stand-in for the Appodeal ads SDK's obfuscated BidMachine helper (a.a_2): revenue estimated from an auction result's price (a CPM).
package a

import com.appodeal.ads.ImpressionLevelData
import io.bidmachine.models.AuctionResult

object a_2 {
    fun e(auctionResult: AuctionResult?) = ImpressionLevelData("bidmachine", (auctionResult?.price ?: 0.0) / 1000, "USD", false)
}
