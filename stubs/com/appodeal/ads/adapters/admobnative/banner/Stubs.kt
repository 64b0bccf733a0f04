// Stand-in for Appodeal's AdMob native banner (com.appodeal.ads.adapters.admobnative.banner): its state and binding.
package com.appodeal.ads.adapters.admobnative.banner

import android.widget.TextView
import com.appodeal.ads.adapters.admob.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** The loaded ad and its view. */
class a_2 {
    @JvmField var a: NativeAd? = null
    @JvmField var b: NativeAdView? = null
}

object b_2 {
    /** Shows the ad's headline and call to action in the view and binds the ad to it. */
    @JvmStatic
    fun a(view: NativeAdView, ad: NativeAd) {
        view.requireViewById<TextView>(R.id.apd_native_headline).text = ad.headline
        ad.callToAction?.let { view.requireViewById<TextView>(R.id.apd_native_cta).text = it }
        view.nativeAd = ad
    }
}
