// Stand-in for PubMatic's OpenWrap initializer (com.pubmatic.sdk.common).
package com.pubmatic.sdk.common

import android.content.Context
import com.pubmatic.sdk.common.cache.POBCacheManager
import kotlin.jvm.internal.Ref

class OpenWrapSDKInitializerImpl {
    companion object {
        @JvmStatic
        fun d(done: Ref.BooleanRef, pending: Ref.IntRef, context: Context, cacheManager: POBCacheManager, result: Boolean) {
            cacheManager.trace = listOf(done, pending, context, result)
        }
    }
}
