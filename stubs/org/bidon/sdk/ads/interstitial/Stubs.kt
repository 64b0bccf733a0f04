// Stand-in for Bidon's ad SDK (package org.bidon.sdk.ads.interstitial): the interstitial listener.
package org.bidon.sdk.ads.interstitial

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue

interface InterstitialListener {
    fun onAdLoaded(ad: Ad, auctionInfo: AuctionInfo)
    fun onAdLoadFailed(auctionInfo: AuctionInfo?, error: BidonError)
    fun onAdShown(ad: Ad)
    fun onAdShowFailed(error: BidonError)
    fun onAdClicked(ad: Ad)
    fun onAdClosed(ad: Ad)
    fun onAdExpired(ad: Ad)
    fun onRevenuePaid(ad: Ad, adValue: AdValue)
}
