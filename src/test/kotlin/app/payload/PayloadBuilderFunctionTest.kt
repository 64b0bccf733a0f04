/*
 * Exercises PayloadBuilderFunction, whose kind number selects what invoke does with its source and
 * argument: wrapping socket timeouts, writing a JSON section or list items into a builder,
 * filtering credential values, filling settings builders, and handing values on to services and
 * callbacks. The section helper runs one kind into a fresh JsonObjectBuilder and parses its text
 * back, so assertions see exactly the JSON that results, including keys written with null values.
 */
package app.payload

import android.os.Bundle
import android.widget.ImageView
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxMediatedNetworkInfo
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.m6_2
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceDataCallback
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.networking.binders.g
import com.appodeal.ads.q_2
import com.appodeal.ads.services.firebase.FirebaseService
import com.appodeal.ads.u0_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.session.b_2
import com.google.firebase.messaging.x
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c
import configfetch.SettingsLoader
import httpclient.RetryConfiguration
import httpclient.TimeoutCapability
import network.HttpRequest
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AdUnit
import org.bidon.sdk.ads.AdUnitInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import remoteconfig.RemoteConfigSettingsBuilder
import testutil.CallRecorder
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class PayloadBuilderFunctionTest {
    /** Runs [kind] on [source] into a new builder and reads the JSON text back. */
    private fun section(kind: Int, source: Any?): JSONObject =
        JSONObject(JsonObjectBuilder().also { PayloadBuilderFunction(source, kind).invoke(it) }.jsonObject.toString())

    @Test
    fun socketTimeoutIsWrappedWithUrlAndTimeout() {
        val outer = IOException("read", RuntimeException(SocketTimeoutException("timeout")))
        // The SocketTimeoutException sits two causes deep and is still found, and the wrapper
        // keeps the outer exception, not the timeout, as its cause.
        val wrapped = PayloadBuilderFunction(HttpRequest("http://host/a", TimeoutCapability(5000)), 0).invoke(outer)
        assertTrue(wrapped is RequestSocketTimeoutException)
        assertEquals("Socket timeout has expired [url=http://host/a, socket_timeout=5000] ms", (wrapped as Throwable).message)
        assertSame(outer, wrapped.cause)

        val unknown = PayloadBuilderFunction(HttpRequest("http://host/b"), 0).invoke(SocketTimeoutException()) as Throwable
        // Without a TimeoutCapability the message reads unknown in place of the timeout.
        assertEquals("Socket timeout has expired [url=http://host/b, socket_timeout=unknown] ms", unknown.message)

        val other = IOException("read", RuntimeException())
        // A cause chain with no socket timeout returns the same exception unwrapped.
        assertSame(other, PayloadBuilderFunction(HttpRequest("http://host/c"), 0).invoke(other))
    }

    @Test
    fun sectionsWriteTheirFields() {
        assertEquals("u1", section(2, ServiceData.FacebookAnalytics("u1", "app")).getString("user_id"))
        assertEquals("id", section(3, ServiceData.Firebase("id", listOf("a"))).getString("app_instance_id"))
        assertEquals(3, section(5, hashMapOf<String, Any?>("lt" to 3)).getInt("lt"))
        assertEquals("dsp", section(9, Ad("net", "dsp", AdUnit("u", null))).getString("dsp_name"))
        assertTrue(section(15, ServiceInfo("1", "2", true)).getBoolean("initialized"))
        assertEquals(1, section(11, com.appodeal.ads.networking.binders.o_2(JSONArray("[{}]"))).getJSONArray("previous_sessions").length())
        val user = section(22, com.appodeal.ads.networking.binders.p_2("u", "en", JSONObject("{\"gdpr\":1}"), null, "ua", "UTC", 5))
        assertEquals(1, user.getJSONObject("consent_report").getInt("gdpr"))
        assertEquals("wifi", section(18, g("wifi", null)).getString("connection"))
        val device = section(13, com.appodeal.ads.networking.binders.e(null, null, null, 0, null, null, 0, 0, null, null, null, null, 0f, null, false, null, false, null, 0, 0, null, 0f, 0, 0, 0, 0, 0, 0, 0.0, false, false, null))
        // The Android release goes under three keys.
        assertEquals(List(3) { android.os.Build.VERSION.RELEASE }, listOf("os_version", "osv", "android").map(device::getString))
        val session = section(10, com.appodeal.ads.networking.binders.n_2(1, "u", 2, 3, 4, 5, 6, 7, 8, 9))
        // Kind 10 writes session_id, session_start_ts and app_session_average_length_m from the
        // first, fourth and ninth constructor arguments, 1, 4 and 9.
        assertEquals(listOf(1L, 4L, 9L), listOf("session_id", "session_start_ts", "app_session_average_length_m").map(session::getLong))
        // Kind 24 reads segment_id from this global value, which is reset afterwards so no other
        // test sees it.
        com.appodeal.ads.segments.n_2.f = com.appodeal.ads.segments.j_2(7)
        assertEquals(7, section(24, com.appodeal.ads.networking.binders.k_2(null)).getLong("segment_id"))
        com.appodeal.ads.segments.n_2.f = null
    }

    @Test
    fun networkResponseLatencyInWholeSecondsAndCredentialsOnlyWithKeys() {
        val credentials = Bundle().apply { putString("app_id", "A") }
        val info = MaxNetworkResponseInfo(
            MaxMediatedNetworkInfo("net", "1", "2"), MaxNetworkResponseInfo.AdLoadState.AD_LOADED, true, 1999, credentials, MaxError("boom"),
        )
        val json = section(6, info)
        assertEquals("AD_LOADED", json.getString("ad_load_state"))
        // Latency is written in whole seconds, rounded down: 1999 ms gives 1, and 999 ms below
        // gives 0.
        assertEquals(1, json.getInt("latency"))
        // A credentials Bundle becomes an object of its keys.
        assertEquals("A", json.getJSONObject("credentials").getString("app_id"))
        assertEquals("boom", json.getString("error"))

        val bare = section(6, MaxNetworkResponseInfo(null, null, false, 999, null, null))
        assertEquals(0, bare.getInt("latency"))
        // Without a bundle the key is still written, as JSON null, and a null load state is
        // likewise null.
        assertTrue(bare.has("credentials") && bare.isNull("credentials"))
        assertTrue(bare.isNull("ad_load_state"))
    }

    @Test
    fun adUnitInfoBiddingOnlyForRtbAndLatencyNeedsBothTimestamps() {
        val rtb = section(8, AdUnitInfo("net", "SUCCESS", "rtb", 1000, 3500, "{\"k\":1}"))
        assertTrue(rtb.getBoolean("bidding"))
        // Latency is the gap between the two timestamps in whole seconds: 3500 - 1000 = 2500 ms
        // gives 2.
        assertEquals(2, rtb.getInt("latency"))
        assertEquals(1, rtb.getJSONObject("credentials").getInt("k"))

        val cpm = section(8, AdUnitInfo("net", "FAIL", "cpm", null, 3500, null))
        // Bidding is true only for the rtb type.
        assertFalse(cpm.getBoolean("bidding"))
        assertTrue(cpm.has("latency") && cpm.isNull("latency"))
        // A missing start timestamp writes latency as null, while missing credentials text omits
        // the key entirely.
        assertFalse(cpm.has("credentials"))
    }

    @Test
    fun emptyConversionDataIsWrittenAsNull() {
        val appsFlyer = section(25, ServiceData.AppsFlyer("af", mapOf("media_source" to "x")))
        assertEquals("x", appsFlyer.getJSONObject("conversion_data").getString("media_source"))
        val adjust = section(26, ServiceData.Adjust("adj", emptyMap()))
        assertEquals("adj", adjust.getString("attribution_id"))
        // An empty conversion map is written as JSON null rather than an empty object.
        assertTrue(adjust.has("conversion_data") && adjust.isNull("conversion_data"))
    }

    @Test
    fun listsAppendOneObjectPerItemAndNothingWhenEmpty() {
        val sessions = JsonArrayBuilder()
        PayloadBuilderFunction(listOf(b_2(), b_2()), null).invoke(sessions)
        // An empty list appends nothing, so the two items of the first call are all there is.
        PayloadBuilderFunction(emptyList<b_2>(), null).invoke(sessions)
        assertEquals(2, JSONArray(sessions.jsonArray.toString()).length())

        val receipts = JsonArrayBuilder()
        val store = { list: List<Any?>? -> u0_2(u0_2.Store(u0_2.Source(u0_2.Receipts(list)))) }
        PayloadBuilderFunction(store(listOf("r")), 4).invoke(receipts)
        PayloadBuilderFunction(store(emptyList()), 4).invoke(receipts)
        PayloadBuilderFunction(u0_2(u0_2.Store(u0_2.Source(null))), 4).invoke(receipts)
        // Only the store with a receipt adds an object; an empty receipt list and a null one add
        // none.
        assertEquals(1, receipts.jsonArray.length())
        assertTrue(receipts.jsonArray.get(0) is JSONObject)
    }

    @Test
    fun credentialFilterKeepsOnlyKnownTypes() {
        val json = JSONObject("{\"s\":\"v\",\"n\":5,\"b\":true,\"o\":{},\"a\":[],\"d\":1.5,\"l\":12345678901}")
            .put("dec", BigDecimal("2.5"))
        // Kind 7 maps a key to a key and value pair, or to null when the value is missing or of a
        // type it does not keep.
        val filter = { key: String -> PayloadBuilderFunction(json, 7).invoke(key) as Pair<*, *>? }
        assertEquals("s" to "v", filter("s"))
        assertEquals("n" to 5, filter("n"))
        // The BigDecimal comes back as the Double 2.5.
        assertEquals("dec" to 2.5, filter("dec"))
        assertEquals("b" to true, filter("b"))
        assertTrue(filter("o")!!.second is JSONObject)
        assertTrue(filter("a")!!.second is JSONArray)
        assertNull(filter("missing"))
        assertNull(filter("d"))
        // org.json reads 1.5 as a Double and 12345678901 as a Long, and kind 7 keeps neither.
        assertNull(filter("l"))
    }

    @Test
    fun fetchIntervalFallsBackToDefaultExpiration() {
        val set = RemoteConfigSettingsBuilder().also { PayloadBuilderFunction(ServiceOptions.Firebase(60), 19).invoke(it) }
        assertEquals(60L, set.fetchInterval)
        val unset = RemoteConfigSettingsBuilder().also { PayloadBuilderFunction(ServiceOptions.Firebase(null), 19).invoke(it) }
        // With no interval given, the builder gets SettingsLoader.DEFAULT_EXPIRATION_DURATION.
        assertEquals(SettingsLoader.DEFAULT_EXPIRATION_DURATION, unset.fetchInterval)
    }

    @Test
    fun firebaseAppInstanceIdIsStoredThenHandedOn() {
        val recorder = CallRecorder()
        val service = FirebaseService().apply {
            f = ServiceData.Firebase("old", listOf("k"))
            g_3 = recorder.of<ServiceDataCallback>()
        }
        PayloadBuilderFunction(service, 20).invoke("new")
        // The new id replaces the old one while the existing list is kept, and the new data goes
        // to the callback once.
        assertEquals(ServiceData.Firebase("new", listOf("k")), service.f)
        assertEquals(listOf("onServiceDataUpdated(${service.f})"), recorder.calls)

        val fresh = FirebaseService()
        assertThrows(IllegalArgumentException::class.java) { PayloadBuilderFunction(fresh, 20).invoke(" ") }
        // The blank id is stored before the check throws, so even a failing call changes the
        // service, and a message is logged.
        assertEquals(ServiceData.Firebase(" ", emptyList()), fresh.f)
        assertTrue(ShadowLog.getLogsForTag("FirebaseService").any { it.msg == "firebaseAppInstanceId is null or empty" })
    }

    @Test
    fun clickTrackingImageViewAndNativeCallback() {
        val listener = CallRecorder().of<UnifiedAdCallbackClickTrackListener>()
        val ad = q_2.Ad("type", "r")
        PayloadBuilderFunction(q_2(ad), 1).invoke(listener)
        // Kind 1 passes the ad's type, the ad, its second value and the listener on, in that
        // order.
        assertEquals(listOf("type", ad, "r", listener), m6_2.c().last)

        val image = ImageView(RuntimeEnvironment.getApplication())
        // Kind 27 returns the image view itself and ignores its argument.
        assertSame(image, PayloadBuilderFunction(image, 27).invoke("ignored"))

        val recorder = CallRecorder()
        PayloadBuilderFunction(recorder.of<com.moloco.sdk.internal.publisher.nativead.b_2>(), 28).invoke(null)
        PayloadBuilderFunction(null, 28).invoke(null)
        // Kind 28 calls the source once, and a null source is skipped without error.
        assertEquals(listOf("invoke()"), recorder.calls)
    }

    @Test
    fun retryConfiguration() {
        val logger = x()
        val config = RetryConfiguration().also { PayloadBuilderFunction(logger, 30).invoke(it) }
        // Kind 30 sets ten retries for attempts, exceptions and server errors, turns on retry on
        // timeout, and uses c.i as the delay.
        assertEquals(10, config.maxRetries)
        assertSame(c.i, config.delayMillis)
        assertEquals(10, config.exceptionRetries)
        assertTrue(config.retryOnTimeout)
        assertEquals(10, config.serverErrorRetries)
        val action = config.modifyRequest as c
        assertSame(logger, action.a)
        // modifyRequest is a c built from the source logger and 2.
        assertEquals(2, action.b)
    }
}
