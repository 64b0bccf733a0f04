// Stand-in for Bidon's Unity Ads adapter (org.bidon.unityads.impl): the banner's params, the banner source holding its view, and the view's listener.
package org.bidon.unityads.impl

import android.app.Activity
import com.unity3d.services.banners.BannerView
import org.bidon.sdk.ads.banner.BannerFormat

class d(@JvmField val a: Activity, @JvmField val b: BannerFormat)

class c {
    @JvmField var c: BannerView? = null
}

class b_2(@JvmField val source: c) : BannerView.IListener {
    override fun onBannerLoaded(bannerView: BannerView?) = Unit
    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: com.unity3d.services.banners.BannerErrorInfo?) = Unit
    override fun onBannerClick(bannerView: BannerView?) = Unit
    override fun onBannerLeftApplication(bannerView: BannerView?) = Unit
    override fun onBannerShown(bannerView: BannerView?) = Unit
}
