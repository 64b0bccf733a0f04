// Stand-in for AppLovin's SDK ad type and ad load listener (com.applovin.sdk).
package com.applovin.sdk

interface AppLovinAd

/**
 * This declares no methods, unlike the SDK's listener, which has adReceived and failedToReceiveAd.
 */
interface AppLovinAdLoadListener
