// Stand-in for Unity Ads banners (com.unity3d.services.banners): the banner view, its size, listener, loads and error info.
package com.unity3d.services.banners

import android.content.Context
import android.widget.RelativeLayout

enum class BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }

class BannerErrorInfo(@JvmField val errorMessage: String?, @JvmField val errorCode: BannerErrorCode?)

class UnityBannerSize(private val width: Int, private val height: Int) {
    fun getWidth(): Int = width
    fun getHeight(): Int = height
}

/** A banner of [placementId]; it keeps its listener and counts the loads asked of it. */
class BannerView(context: Context, val placementId: String?, private val size: UnityBannerSize) : RelativeLayout(context) {
    constructor(context: Context, size: UnityBannerSize) : this(context, null, size)

    @JvmField var listener: IListener? = null
    var loadCalls = 0

    fun getSize(): UnityBannerSize = size

    fun setListener(listener: IListener) {
        this.listener = listener
    }

    /**
     * Unity Ads' BannerView.load requests an ad and reports the result through the listener, but
     * this stub only counts the call and never calls the listener.
     */
    fun load() {
        loadCalls++
    }

    interface IListener {
        fun onBannerLoaded(bannerView: BannerView?)
        fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?)
        fun onBannerClick(bannerView: BannerView?)
        fun onBannerLeftApplication(bannerView: BannerView?)
        fun onBannerShown(bannerView: BannerView?)
    }
}
