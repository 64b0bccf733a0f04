// Stand-in for the Mintegral ads SDK (com.mbridge.msdk.out): banner view and listener, native handler and listener, campaigns, ad handlers; a handler keeps a trace of the forward it was given to.
package com.mbridge.msdk.out

import android.content.Context
import android.widget.RelativeLayout

class MBridgeIds

class Frame

/**
 * Empty; Mintegral's handler loads native ads for a listener.
 */
class MBNativeHandler

/**
 * A bare layout; Mintegral's banner view also has init, load and listener methods.
 */
class MBBannerView(context: Context) : RelativeLayout(context)

class Campaign(
    private val appName: String?,
    private val appDesc: String?,
    private val adCall: String?,
    private val iconUrl: String?,
    private val rating: Double
) {
    fun getAppName(): String? = appName
    fun getAppDesc(): String? = appDesc
    fun getAdCall(): String? = adCall
    fun getIconUrl(): String? = iconUrl
    fun getRating(): Double = rating
}

interface BannerAdListener {
    fun onLoadFailed(ids: MBridgeIds?, exceptionMsg: String?)
    fun onLoadSuccessed(ids: MBridgeIds?)
    fun onLogImpression(ids: MBridgeIds?)
    fun onClick(ids: MBridgeIds?)
    fun onLeaveApp(ids: MBridgeIds?)
    fun showFullScreen(ids: MBridgeIds?)
    fun closeFullScreen(ids: MBridgeIds?)
    fun onCloseBanner(ids: MBridgeIds?)
}

interface NativeListener {
    interface NativeAdListener {
        fun onAdLoaded(campaigns: List<Campaign>, template: Int)
        fun onAdLoadError(errorMessage: String?)
        fun onAdClick(campaign: Campaign)
        fun onAdFramesLoaded(list: List<Frame>)
        fun onLoggingImpression(adType: Int)
    }
}

interface BaseExtraInterfaceForHandler

class MBBidRewardVideoHandler : BaseExtraInterfaceForHandler {
    var trace: List<Any?>? = null
}
