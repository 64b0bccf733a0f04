// Stand-in for AppLovin's internal SDK classes (com.applovin.impl.sdk); a static forward keeps a trace of its call on the object given.
package com.applovin.impl.sdk

import com.applovin.impl.q_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.sdk.AppLovinAdLoadListener
import java.io.File
import org.json.JSONObject

class c {
    var trace: List<Any?>? = null

    class a_2

    /** Told of a loaded ad. */
    interface c_2 {
        fun a(ad: b_2)
    }

    companion object {
        fun b(target: c, file: File, entry: c_2, callback: a_2) {
            target.trace = listOf("b", target, file, entry, callback)
        }
    }
}

class j_2 {
    var trace: List<Any?>? = null
}

/** The ad service. */
class AppLovinAdServiceImpl {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun h(service: AppLovinAdServiceImpl, listener: AppLovinAdLoadListener, response: JSONObject, source: q_2, ad: b_2) {
            service.trace = listOf(listener, response, source, ad)
        }
    }
}

class d {
    @JvmField var trace: List<Any?>? = null

    /** Told of an ad and a message. */
    interface a_2 {
        fun a(ad: b_2, message: String)
    }

    companion object {
        @JvmStatic
        fun a(instance: d, listener: a_2, request: c.a_2, source: q_2, ad: b_2, message: String) {
            instance.trace = listOf(listener, request, source, ad, message)
        }
    }
}

class b_2 {
    var trace: List<Any?>? = null

    companion object {
        fun a(owner: com.applovin.impl.sdk.b_2) { owner.trace = listOf("a", owner) }
    }
}

class f {
    var trace: List<Any?>? = null

    companion object {
        fun a(owner: f) { owner.trace = listOf("a", owner) }
    }
}

class k_2 {
    var trace: List<Any?>? = null

    companion object {
        fun b(owner: k_2) { owner.trace = listOf("b", owner) }
    }
}
