// Stand-in for BidMachine's auction result (io.bidmachine.models.AuctionResult): the winning price.
package io.bidmachine.models

class AuctionResult(@JvmField val price: Double)
