// Stand-in for AppLovin's ad view types; a static forward keeps a trace of its call on the ad view.
package com.applovin.adview

class AppLovinAdView {
    var trace: List<Any?>? = null
}

class AppLovinAdViewDisplayErrorCode

/**
 * This interface declares no methods, unlike the SDK's interface of ad view event callbacks.
 */
interface AppLovinAdViewEventListener

class AppLovinFullscreenAdViewObserver
