// Stand-in for Unity Ads banners (com.unity3d.services.banners): the banner view, its size, listener and error info.
package com.unity3d.services.banners

import android.content.Context
import android.widget.RelativeLayout

enum class BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }

class BannerErrorInfo(@JvmField val errorMessage: String?, @JvmField val errorCode: BannerErrorCode?)

class UnityBannerSize(private val height: Int) {
    fun getHeight(): Int = height
}

class BannerView(context: Context, private val size: UnityBannerSize) : RelativeLayout(context) {
    fun getSize(): UnityBannerSize = size

    interface IListener {
        fun onBannerLoaded(bannerView: BannerView?)
        fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?)
        fun onBannerClick(bannerView: BannerView?)
        fun onBannerLeftApplication(bannerView: BannerView?)
        fun onBannerShown(bannerView: BannerView?)
    }
}
