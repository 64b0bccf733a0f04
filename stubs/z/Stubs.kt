// Stand-in for Volley's obfuscated core (z): request, retry policy, cache entry, network response, errors and log; a small working replacement.
package z

import android.util.Log
import java.util.Locale

/** A network that performs requests. */
interface h

/** A cached response: body [a], ETag [b], Last-Modified time [d] in ms. */
class b(@JvmField val a: ByteArray?, @JvmField val b: String?, @JvmField val d: Long)

/** Retry policy: current timeout [a] in ms, retries so far [b], most retries [c], backoff multiplier [d]. */
class f(@JvmField var a: Int, @JvmField val c: Int, @JvmField val d: Float) {
    @JvmField var b = 0
}

/** A GET request for [url]; its markers record the retries. */
class o_2(
    @JvmField val url: String,
    @JvmField val retryPolicy: f,
    private val retryServerErrors: Boolean = false,
    private val retryConnectionErrors: Boolean = false
) {
    @JvmField var cacheEntry: b? = null
    @JvmField val markers = mutableListOf<String>()

    val timeoutMs: Int get() = retryPolicy.a

    fun shouldRetryServerErrors() = retryServerErrors

    fun shouldRetryConnectionErrors() = retryConnectionErrors

    fun addMarker(tag: String) {
        markers += tag
    }

    override fun toString() = url
}

/** A response: status [a], body [b], not modified [c], time taken [d] in ms, headers [e]. */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: ByteArray?,
    @JvmField val c: Boolean,
    @JvmField val d: Long,
    @JvmField val e: List<Pair<String, String>>
)

/** A request's failure, with the response [a] when one came back. */
open class z_2(@JvmField val a: j_2? = null, cause: Throwable? = null) : Exception(cause)

/** Timed out. */
class y : z_2()

/** A server, auth or network failure. */
class a_2(response: j_2? = null) : z_2(response)

/** A client error (4xx). */
class e(response: j_2) : z_2(response)

/** No connection. */
class k_2(cause: Throwable? = null) : z_2(null, cause)

/** Volley's log: [a] turns verbose logging on. */
object c0 {
    @JvmField var a = false

    fun b(format: String, vararg args: Any?) {
        // In this stub every message is logged whether or not [a] is set, unlike Volley's
        // VolleyLog.v, which logs only while its DEBUG flag is on.
        Log.v("Volley", String.format(Locale.US, format, *args))
    }

    fun c(format: String, vararg args: Any?) {
        Log.e("Volley", String.format(Locale.US, format, *args))
    }
}
