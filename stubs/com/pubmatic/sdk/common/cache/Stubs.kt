// Stand-in for PubMatic's cache manager (com.pubmatic.sdk.common.cache).
package com.pubmatic.sdk.common.cache

/** Keeps the last call handed to it. */
class POBCacheManager {
    @JvmField var trace: List<Any?>? = null

    interface ProfileResultListener {
        fun onProfileResult(result: Boolean)
    }
}
