// Stand-in for Moloco's ad SDK (package com.moloco.sdk.publisher): ads, errors and show listeners.
package com.moloco.sdk.publisher

class MolocoAd

class MolocoAdError

interface AdShowListener {
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdHidden(molocoAd: MolocoAd)
}

interface InterstitialAdShowListener : AdShowListener
