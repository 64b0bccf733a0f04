// Stand-in for AppLovin MAX's mediation types (com.applovin.mediation).
package com.applovin.mediation

import android.app.Activity
import android.os.Bundle

class MaxMediatedNetworkInfo(val name: String?, val sdkVersion: String?, val adapterVersion: String?)

/**
 * This carries only a message; the SDK's MaxError also gives getCode().
 */
class MaxError(val message: String?)

class MaxNetworkResponseInfo(
    val mediatedNetwork: MaxMediatedNetworkInfo?,
    val adLoadState: AdLoadState?,
    val isBidding: Boolean,
    val latencyMillis: Long,
    val credentials: Bundle?,
    val error: MaxError?,
) {
    enum class AdLoadState { AD_LOAD_NOT_ATTEMPTED, AD_LOADED, AD_FAILED_TO_LOAD }
}

class MaxDebuggerAdUnitDetailActivity : Activity()
