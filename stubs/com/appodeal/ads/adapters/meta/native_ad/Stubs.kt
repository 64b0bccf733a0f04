// Stand-in for the Appodeal ads SDK's native ad made from a Mintegral campaign (com.appodeal.ads.adapters.meta.native_ad.b_2).
package com.appodeal.ads.adapters.meta.native_ad

import com.appodeal.ads.MediaAssets
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBNativeHandler

data class b_2(
    val campaign: Campaign,
    val callback: UnifiedNativeCallback,
    val handler: MBNativeHandler,
    val title: String?,
    val description: String?,
    val callToAction: String?,
    val mediaAssets: MediaAssets,
    val rating: Float?
)
