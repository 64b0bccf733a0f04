// Stand-in for Appodeal's native ad adapter (package com.appodeal.ads.adapters.inmobi.native_ad): the unified native ad it reports.
package com.appodeal.ads.adapters.inmobi.native_ad

data class b_2(val nativeAd: Any, val title: String, val description: String, val callToAction: String, val rating: Float?)
