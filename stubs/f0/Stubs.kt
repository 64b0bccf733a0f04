// Stand-in for obfuscated helpers (f0.a_2): Volley's not-modified response and body reading, Yandex revenue and error mapping, segment change log.
package f0

import com.android.volley.toolbox.b_2
import com.android.volley.toolbox.h
import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import z.j_2
import z.o_2

object a_2 {
    /** The response to a 304: the cached body, marked not modified. */
    fun O(request: o_2, networkTimeMs: Long, headers: List<Pair<String, String>>): j_2 =
        j_2(304, request.cacheEntry?.a, true, networkTimeMs, headers)

    /** Reads the whole body and closes it; the buffer pool is not needed for that. */
    fun T(entity: h, contentLength: Int, pool: b_2): ByteArray = entity.use { it.readBytes() }

    /** An impression's paid revenue; none known is 0. */
    fun a(impressionData: ImpressionData?) = ImpressionLevelData("yandex", impressionData?.revenue ?: 0.0, "USD", true)

    /** Yandex's no-fill code (4) is NoFill; every other error is InternalError. */
    fun b(error: AdRequestError): LoadingError =
        if (error.code == 4) LoadingError.NoFill else LoadingError.InternalError

    fun c(segment: Any?) {
        android.util.Log.d("Segments", "In force: $segment")
    }
}
