// Stand-in for InMobi's SDK internals (an ad SDK: not rebuilt): each static leaves a trace of its call on the object it is given.
package com.inmobi.media

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

/**
 * Statics here only store their call in a trace field of one argument, doing none of the SDK's
 * work.
 */
open class Traced {
    @JvmField var trace: List<Any?>? = null
}

class E0 : Traced() {
    companion object {
        @JvmStatic
        fun a(owner: E0, onDone: Function0<Unit>, onResult: Function1<Any?, Unit>) {
            owner.trace = listOf("E0.a", onDone, onResult)
        }
    }
}

class Qb : Traced()

object Lb {
    @JvmStatic
    fun c(url: String, headers: Map<String, Any>, target: Qb) {
        target.trace = listOf("Lb.c", url, headers)
    }
}

class T7

class N7 : Traced() {
    companion object {
        @JvmStatic
        fun a(owner: N7, state: T7, container: ViewGroup) {
            owner.trace = listOf("N7.a", state, container)
        }
    }
}

class V1 : Traced()

class b2_2 {
    companion object {
        @JvmStatic
        fun a(owner: V1, target: b2_2, handler: Handler) {
            owner.trace = listOf("b2.a", target, handler)
        }
    }
}

class h6_2

class ea : Traced() {
    companion object {
        @JvmStatic
        fun a(owner: ea, target: h6_2, json: JSONObject) {
            owner.trace = listOf("ea.a", target, json)
        }
    }
}

class hd {
    companion object {
        @JvmStatic
        fun a(config: AdConfig.WebAssetCacheConfig, target: hd, context: Context) {
            config.trace = listOf("hd.a", target, context)
        }
    }
}

class rc_2 {
    companion object {
        @JvmStatic
        fun a(owner: E0, target: rc_2, status: InMobiAdRequestStatus) {
            owner.trace = listOf("rc.a", target, status)
        }
    }
}
