// Stand-in for Vungle's initializer; a static forward keeps a trace of its call on the initializer.
package com.vungle.ads.internal

import android.content.Context

class VungleInitializer {
    var trace: List<Any?>? = null

    companion object {
        fun a(context: Context, appId: String, initializer: VungleInitializer, lazy: Lazy<*>) {
            initializer.trace = listOf("a", context, appId, initializer, lazy)
        }
    }
}
