// Stand-in for Appodeal's AdMob adapter revenue listener (com.appodeal.ads.adapters.admob.unified).
package com.appodeal.ads.adapters.admob.unified

import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/** Reports an ad's paid events to its callback. */
class UnifiedAdRevenueListener(val callback: UnifiedBannerCallback, val responseInfo: ResponseInfo?) : OnPaidEventListener
