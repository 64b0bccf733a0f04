// Stand-in for myTarget's ad SDK (package com.my.target.nativeads): a native ad and its listener.
package com.my.target.nativeads

import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.banners.NativePromoBanner

/**
 * This stub takes its banner in the constructor, unlike myTarget, where a NativeAd is built from a
 * slot id and a context and gets its banner only by loading.
 */
class NativeAd(private val banner: NativePromoBanner?) {
    fun getBanner(): NativePromoBanner? = banner

    interface NativeAdListener {
        fun onLoad(nativePromoBanner: NativePromoBanner, nativeAd: NativeAd)
        fun onNoAd(error: IAdLoadingError, nativeAd: NativeAd)
        fun onClick(nativeAd: NativeAd)
        fun onShow(ad: NativeAd)
        fun onVideoPlay(nativeAd: NativeAd)
        fun onVideoPause(nativeAd: NativeAd)
        fun onVideoComplete(nativeAd: NativeAd)
    }
}
