// Stand-in for the Appodeal ads SDK's native ad view (com.appodeal.ads.nativead.NativeAdView): the asset views the app registers.
package com.appodeal.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context) {
    @JvmField var titleView: View? = null
    @JvmField var descriptionView: View? = null
    @JvmField var callToActionView: View? = null
    @JvmField var iconView: View? = null
    @JvmField var mediaView: View? = null
    @JvmField var adAttributionView: View? = null

    fun getTitleView(): View? = titleView
    fun getDescriptionView(): View? = descriptionView
    fun getCallToActionView(): View? = callToActionView
    fun getIconView(): View? = iconView
    fun getMediaView(): View? = mediaView
    fun getAdAttributionView(): View? = adAttributionView
}
