// Stand-in for the Appodeal ads SDK's native ad loader (com.appodeal.ads.adapters.bidmachine.native_ad.a_2), which gets the loaded ad or the error.
package com.appodeal.ads.adapters.bidmachine.native_ad

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd

interface a_2 {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(requestError: AdRequestError)
}
