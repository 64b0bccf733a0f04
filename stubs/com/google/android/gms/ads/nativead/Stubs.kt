// Stand-in for Google Mobile Ads' native ads (com.google.android.gms.ads.nativead): the ad and its view.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd(val headline: String?, val callToAction: String?, val responseInfo: ResponseInfo? = null) {
    var paidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(loadedNativeAd: NativeAd)
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Only stores the ad; Google's setNativeAd also registers it with the view.
     */
    var nativeAd: NativeAd? = null
}
