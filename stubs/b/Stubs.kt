// Stand-in for Appodeal's obfuscated ad object load task (package b): only the members that the project's code calls.
package b

import com.appodeal.ads.networking.LoadingError
import loading.LoadCallback

/** Loads ad object [d] for ad unit [c]; a failed load reaches [a], which keeps the error in [trace]. */
class b_2(@JvmField val d: Any?, @JvmField val c: Any?) : LoadCallback {
    @JvmField var trace: LoadingError? = null

    fun a(error: LoadingError) { trace = error }

    override fun onLoadFailed(error: LoadingError) = a(error)
}
