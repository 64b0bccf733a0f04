// Stand-in for Appodeal's Amazon mediation (package com.appodeal.ads.adapters.applovin_max.mediation.amazon): bid loading and a consent result listener.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize
import com.appodeal.consent.ConsentInfoUpdateCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the bid of the size's slot: the size and its slot, or null with no size to load. */
class d(private val size: DTBAdSize?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = size?.let { Pair(it, it.slotUUID) }
}

/** Resumes [continuation] with the consent update's result. */
class c(private val continuation: Continuation<Result<Any?>>) : ConsentInfoUpdateCallback {
    override fun onUpdated() = continuation.resumeWith(Result.success(Result.success(null)))
    override fun onFailed(error: Throwable) = continuation.resumeWith(Result.success(Result.failure(error)))
}
