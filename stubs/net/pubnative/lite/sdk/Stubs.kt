// Stand-in for Verve/PubNative's user agent provider (an ad SDK: not rebuilt): its static leaves a trace of its call on the provider.
package net.pubnative.lite.sdk

import android.content.Context
import android.content.SharedPreferences

class UserAgentProvider {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun a(owner: UserAgentProvider, context: Context, preferences: SharedPreferences) {
            owner.trace = listOf("a", context, preferences)
        }
    }
}
