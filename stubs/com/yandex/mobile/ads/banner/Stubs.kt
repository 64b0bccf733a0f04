// Stand-in for Yandex mobile ads banners (com.yandex.mobile.ads.banner): the banner view, its size and its event listener.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerAdSize(@JvmField val height: Int)

class BannerAdView(context: Context, @JvmField val adSize: BannerAdSize?) : FrameLayout(context)

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(requestError: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}
