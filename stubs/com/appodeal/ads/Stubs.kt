// Stand-in for Appodeal's ads SDK (com.appodeal.ads): only the members the project's code calls.
package com.appodeal.ads

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.appodeal.ads.context.h
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.segments.c
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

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

interface AdUnitParams

/** The SDK's main-thread handler. */
/** An ad request (an ad unit that an ad object loads). */
class k6_2 {
    var trace: List<Any?>? = null
}

/** Hands a failed load to [a], the ad type's controller, which [a] also gives for a reload. */
class l3_2(@JvmField val a: Notifier) {
    fun a() = a as AdController

    interface Notifier {
        fun p(request: k6_2, adObject: r5_2)
    }
}

object m1_2 {
    fun a(provider: ContextProvider, request: k6_2, entry: p_2, listener: AdNetworkInitializationListener) {
        request.trace = listOf("a", provider, request, entry, listener)
    }
}

/** An ad object: [f_3] loads it with its parameters [g] and its callback [h_3]; [c] loads it for an ad unit, [i] destroys it, each traced. */
open class r5_2(@JvmField val f_3: Loader, @JvmField val g: Any?, @JvmField val h_3: Any?) {
    var trace: List<Any?>? = null

    open fun c(context: h, adUnit: k6_2, callback: x) { trace = listOf("c", context, adUnit, callback) }

    fun i() { trace = listOf("i", this) }

    fun interface Loader {
        fun load(context: h, params: Any?, adUnitParams: AdUnitParams, callback: Any?)
    }
}

/** Carries a callback in [a]. */
class x(@JvmField val a: Any?)

sealed class ShowError {
    sealed class NetworkShowError : ShowError() {
        /** A network's show error: its message and, when it gave one, its [code]. */
        data class ErrorOnCallback(val errorMessage: String?, val code: Int? = null) : NetworkShowError()
    }
}

/** What one impression earned: [revenue] in [currency], precise when paid, else estimated from the price. */
data class ImpressionLevelData(val networkName: String?, val revenue: Double, val currency: String, val isPrecise: Boolean)

interface RestrictedData

/** The SDK's restricted (consent) data. */
class l0_2 : RestrictedData

interface AdNetworkMediationParams {
    fun getRestrictedData(): RestrictedData
    fun getSessionId(): String?
    fun getFramework(): String?
    fun getFrameworkVersion(): String?
    fun getSegmentId(): Long
    fun getToken(): JSONObject?
    fun isTestMode(): Boolean
}

interface AdNetworkInitializationListener {
    fun onInitializationFailed(error: LoadingError?)
    fun onInitializationFinished()
}

/** The framework, its engine version and the active segment id, as the app sets them. */
object Appodeal {
    @JvmField var framework: String? = null
    @JvmField var engine: String? = null
    @JvmField var segment: Long = -1L

    fun getFrameworkName(): String? = framework
    fun getEngineVersion(): String? = engine
    fun getSegmentId(): Long = segment
}

/** Holds the ad token. */
object f1 {
    @JvmField var a: JSONObject? = null

    fun b(): JSONObject? = a
}

/** Holds the test-mode flag; [c] is run when the for-kids result changes and counts its runs. */
object w1_2 {
    @JvmField var a = false
    @JvmField var runs = 0

    fun b(): Boolean = a

    fun c() {
        runs++
    }
}

/** App settings from the server: ad box size [b] and the for-kids flag [d]. */
object m5_2 {
    @JvmField var b = 0
    @JvmField var d = false

    fun g(): Boolean = d
}

/** Device and user data: ip [b], ipv6 [c], country [d], address [e], lat [f], lon [g], city [h], zip [i]. */
class d2_2 {
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f = 0f
    @JvmField var g = 0f
    @JvmField var h: String? = null
    @JvmField var i: String? = null

    companion object {
        private val data = d2_2()

        fun a(): d2_2 = data
    }
}

/** An ad request waiting for its placement: [a] holds the placement [m] and the name [n] it was asked for. */
class x6_2(name: String?) {
    @JvmField val a = Spec(name)

    class Spec(@JvmField var n: String?) {
        @JvmField var m: c? = null
    }
}

sealed class ImageData {
    data class Remote(val url: String?) : ImageData()
}

data class MediaAssets(val icon: ImageData)

/** The visible rectangle of a view on screen. */
object o2_2 {
    fun a(view: View): Rect {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }
}

/** A shown native ad: clicked flag [g], click hook [d_3] and click-handled hook [f]. */
class k5_2 {
    @JvmField var g = false
    @JvmField var d_3: () -> Unit = {}
    @JvmField var f: () -> Unit = {}

    companion object {
        /** Each list of asset view names reported, in order. */
        @JvmField val reported = mutableListOf<List<String>>()

        fun d(names: Collection<String>): Boolean {
            reported += names.toList()
            return true
        }

        /** Keeps the visible rectangle that the asset views were checked against on the ad view. */
        fun b(rect: Rect, view: NativeAdView, viewIds: Map<View, String>) {
            view.tag = rect
        }
    }
}

/** Callbacks of native ads; the app hands in the implementation. */
interface NativeCallbacks {
    /**
     * This declares only onNativeLoaded; Appodeal's NativeCallbacks also declares the
     * failed-to-load, shown, show-failed, clicked and expired callbacks.
     */
    fun onNativeLoaded()
}

/** Tells that a native ad loaded, to the native callbacks [e] when set. */
class r6_2(@JvmField val e: NativeCallbacks?)

/** Renders an ad: the view it shows ([g_3], held weakly) and its rendered parts ([p]). */
class s4_2 {
    @JvmField var g_3 = WeakReference<View>(null)
    @JvmField val p = ArrayList<Any?>()
}

/** A debug network entry for ad type [f_3]. */
class p_2(@JvmField val f_3: AdType)

/** The debug network's loader: its coroutine scope [a], made once; [trace] keeps the ad type last loaded. */
class k1_2 {
    @JvmField val a: Lazy<Any> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    @JvmField @Volatile var trace: AdType? = null
}

/** Holds the debug network's one loader in [d_3]. */
object f6_2 {
    @JvmField val d_3: Lazy<Any> = lazy { k1_2() }
}

/** The loader's coroutine for one ad type (a suspending lambda made with its continuation and arity). */
class r0_2(private val loader: k1_2, private val adType: AdType, continuation: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { loader.trace = adType }
}

/** A load request of an ad type; [e] is its flag that calls for a new one. */
class AdRequest(private val e: Boolean) {
    fun e() = e
}

/** Controls one ad type: its current request [t], the load [q] that starts one (traced), [u], and the reload delay [y] that grows by [w] or [x]. */
open class AdController(private val request: AdRequest?, private val u: Double) : l3_2.Notifier {
    @JvmField var y = 0
    @JvmField var w = 0.0
    @JvmField var x = 0.0
    var trace: List<Any?>? = null

    fun t() = request

    open fun q(context: Context) { trace = listOf("q", context) }

    override fun p(request: k6_2, adObject: r5_2) { trace = listOf("p", request, adObject) }

    fun u() = u
}
