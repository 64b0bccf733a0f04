/*
 * A callback for a failed ad load, given its loading error.
 */
package loading

import com.appodeal.ads.networking.LoadingError

/** Told when an ad load fails, with the reason. */
interface LoadCallback {
    fun onLoadFailed(error: LoadingError)
}
