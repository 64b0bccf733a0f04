// Stand-in for BidMachine banners (io.bidmachine.banner): the banner view with its auction result, its sizes and its listener.
package io.bidmachine.banner

import android.content.Context
import android.widget.FrameLayout
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError

enum class BannerSize(@JvmField val height: Int) { Size_300x250(250) }

class BannerView(context: Context) : FrameLayout(context) {
    @JvmField var auctionResult: AuctionResult? = null
}

interface BannerListener {
    fun onAdLoaded(ad: BannerView?)
    fun onAdLoadFailed(ad: BannerView?, bmError: BMError?)
    fun onAdShowFailed(ad: BannerView?, bmError: BMError?)
    fun onAdImpression(ad: BannerView?)
    fun onAdClicked(ad: BannerView?)
    fun onAdExpired(ad: BannerView?)
}
