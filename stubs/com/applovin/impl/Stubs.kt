// Stand-in for AppLovin's internal classes; each static forward keeps a trace of its call on the object given.
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class b1_2 {
    var trace: List<Any?>? = null

    companion object {
        fun c(controller: b1_2, adView: com.applovin.impl.adview.a_2, activity: Activity, label: String) {
            controller.trace = listOf("c", controller, adView, activity, label)
        }
    }
}

class f {
    var trace: List<Any?>? = null

    class b_2

    companion object {
        fun a(instance: f, entry: b_2, first: String, second: String) {
            instance.trace = listOf("a", instance, entry, first, second)
        }
    }
}

class h2_2 {
    var trace: List<Any?>? = null

    companion object {
        fun c(target: h2_2, context: Context, observer: AppLovinFullscreenAdViewObserver, container: ViewGroup?) {
            target.trace = listOf("c", target, context, observer, container)
        }
    }
}

object l2_2 {
    fun r(listener: AppLovinAdViewEventListener, ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) {
        adView.trace = listOf("r", listener, ad, adView, code)
    }
}

class y1_2

class z1_2 {
    var trace: List<Any?>? = null

    companion object {
        fun a(target: z1_2, first: String, entry: y1_2, message: JSONObject) {
            target.trace = listOf("a", target, first, entry, message)
        }
    }
}

class d {
    /** Told of a started activity. */
    interface b_2 {
        fun a(activity: Activity)
    }
}

/** A cell's position in a list. */
class d2_2

/** A list cell. */
class j2_2 {
    @JvmField var trace: List<Any?>? = null
}

class k2_2 {
    /** Told of a clicked cell. */
    interface a_2 {
        fun a(position: d2_2, cell: j2_2)
    }
}

/** A list of the debugger. */
class h {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun b(cell: j2_2, adUnit: j_2, network: k_2, sdk: com.applovin.impl.sdk.j_2, activity: MaxDebuggerAdUnitDetailActivity) {
            cell.trace = listOf(adUnit, network, sdk, activity)
        }

        @JvmStatic
        fun c(list: h, sdk: com.applovin.impl.sdk.j_2, adUnit: j_2, network: k_2, position: d2_2, cell: j2_2) {
            list.trace = listOf(sdk, adUnit, network, position, cell)
        }
    }
}

class j_2

class k_2

class q_2
