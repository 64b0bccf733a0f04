// Stand-in for Appodeal's ads SDK (com.appodeal.ads): only the members the project's code calls.
package com.appodeal.ads

import android.os.Handler
import android.os.Looper
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener

/** Writes item [a] into a JSON object; [b] tells a receipt (0) from a session (1). The stand-in writes no fields. */
class h0_2(@JvmField val a: Any?, @JvmField val b: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {}
}

/** Writes each entry of the conversion data [a] into a JSON object; [b] tells AppsFlyer (0) from Adjust (1). */
class s6_2(@JvmField val a: Map<String, Any?>, @JvmField val b: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        for ((key, value) in a) builder.hasValue(key, value)
    }
}

/** Click tracking; the stand-in keeps the arguments of its last call in [last]. */
class m6_2 {
    @JvmField var last: List<Any?>? = null

    fun e(a: Any?, b: Any?, c: Any?, listener: UnifiedAdCallbackClickTrackListener) {
        last = listOf(a, b, c, listener)
    }

    companion object {
        private val instance = m6_2()

        @JvmStatic fun c(): m6_2 = instance
    }
}

/** A click to track on the ad object [a]. */
class q_2(@JvmField val a: Ad) {
    class Ad(@JvmField val a: Any?, @JvmField val r: Any?)
}

/** Holds the receipts, reached as `e_3.a.a()?.c`. */
class u0_2(@JvmField val e_3: Store) {
    class Store(@JvmField val a: Source)

    class Source(private val receipts: Receipts?) {
        fun a(): Receipts? = receipts
    }

    class Receipts(@JvmField val c: List<Any?>?)
}

interface AdNetworkInitializationListener

interface AdUnitParams

/** The SDK's main-thread handler. */
object d1_2 {
    val a = Handler(Looper.getMainLooper())
}

/** An ad request. */
class k6_2 {
    var trace: List<Any?>? = null
}

/** Hands a failed load to [a]. */
class l3_2(@JvmField val a: Notifier) {
    interface Notifier {
        fun p(request: k6_2, adObject: r5_2)
    }
}

object m1_2 {
    fun a(provider: ContextProvider, request: k6_2, entry: p_2, listener: AdNetworkInitializationListener) {
        request.trace = listOf("a", provider, request, entry, listener)
    }
}

class p_2

/** An ad object: [f_3] loads it with its parameters [g] and its callback [h_3]. */
class r5_2(@JvmField val f_3: Loader, @JvmField val g: Any?, @JvmField val h_3: Any?) {
    fun interface Loader {
        fun load(context: com.appodeal.ads.context.h, params: Any?, adUnitParams: AdUnitParams, callback: Any?)
    }
}

/** Carries a callback in [a]. */
class x(@JvmField val a: Any?)

sealed class ShowError {
    sealed class NetworkShowError : ShowError() {
        data class ErrorOnCallback(val errorMessage: String?) : NetworkShowError()
    }
}

/** What one impression earned: [revenue] in [currency], precise when paid, else estimated from the price. */
data class ImpressionLevelData(val networkName: String?, val revenue: Double, val currency: String, val isPrecise: Boolean)
