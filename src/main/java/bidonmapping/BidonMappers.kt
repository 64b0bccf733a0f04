/*
 * Converts an SDK ad and its optional paid value into impression-level revenue data, and each SDK
 * error into a loading error. When adValue is null, revenue is the ad's price divided by 1000 and
 * the currency falls back to USD. The precision flag passes through unchanged.
 */
package bidonmapping

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue

/** Maps Bidon's ads and errors to Appodeal's. */
object BidonMappers {
    /** The paid revenue when there is one, else the revenue of one impression at the ad's eCPM. */
    fun toImpressionLevelData(ad: Ad, adValue: AdValue?, isPrecise: Boolean): ImpressionLevelData =
        ImpressionLevelData(ad.networkName, adValue?.adRevenue ?: (ad.price / 1000), adValue?.currency ?: "USD", isPrecise)

    /**
     * There is no else branch, so the when must list every BidonError case; a new case stops
     * compilation until it is mapped.
     */
    fun toLoadingError(error: BidonError): LoadingError = when (error) {
        BidonError.NoFill -> LoadingError.NoFill
        BidonError.FillTimedOut -> LoadingError.TimeoutError
        BidonError.Unspecified -> LoadingError.InternalError
        is BidonError.IncorrectAdUnit -> LoadingError.IncorrectAdunit
    }
}
