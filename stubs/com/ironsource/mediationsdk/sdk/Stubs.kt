// Stand-in for ironSource's mediation listeners.
package com.ironsource.mediationsdk.sdk

/**
 * Declares no callbacks, unlike ironSource's, which has onInterstitialAdReady and others.
 */
interface InterstitialSmashListener

interface RewardedVideoSmashListener
