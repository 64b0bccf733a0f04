// Stand-in for Unity's ad SDK (package com.unity3d.ads): its load listener and load errors.
package com.unity3d.ads

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)
    fun onUnityAdsFailedToLoad(adUnitId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

object UnityAds {
    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
}
