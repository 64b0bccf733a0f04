// Stand-in for the Appodeal ads SDK's LevelPlay helpers (com.appodeal.ads.adapters.level_play.ext.d): error mapping and revenue.
package com.appodeal.ads.adapters.level_play.ext

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

object d {
    /** LevelPlay's no-fill code (509) is NoFill; every other error is InternalError. */
    fun a(error: LevelPlayAdError): LoadingError =
        if (error.errorCode == 509) LoadingError.NoFill else LoadingError.InternalError

    fun c(adInfo: LevelPlayAdInfo) = ImpressionLevelData("level_play", adInfo.revenue, "USD", true)
}
