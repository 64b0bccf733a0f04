/*
 * Turns many unrelated one-argument callbacks into one class: the constructor fixes a source
 * object and an integer kind, and each invoke call casts the source and its argument to the types
 * that kind expects. Most kinds copy fields from the source into a JsonObjectBuilder or
 * JsonArrayBuilder under fixed keys, building payloads about the device, session, user, services
 * and mediation results. A few kinds do other work: rewrapping a socket timeout, pairing a
 * credential key with its typed value, setting a remote-config fetch interval, updating stored
 * Firebase data, or configuring retries. Any kind outside 0 to 28 falls to the retry setup.
 * Nothing is stored in the object beyond its two fields.
 */
package app.payload

import android.os.Build
import android.widget.ImageView

import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.h0_2
import com.appodeal.ads.m6_2
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.networking.binders.g
import com.appodeal.ads.networking.binders.h
import com.appodeal.ads.networking.binders.i
import com.appodeal.ads.q_2
import com.appodeal.ads.s6_2
import com.appodeal.ads.services.firebase.FirebaseService
import com.appodeal.ads.u0_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.google.firebase.messaging.x

import configfetch.SettingsLoader

import httpclient.RetryConfiguration

import mediation.CredentialsFunction

import network.HttpRequest

import overload.ListMarker

import remoteconfig.RemoteConfigSettingsBuilder

import java.math.BigDecimal
import java.net.SocketTimeoutException

import kotlin.jvm.internal.Lambda

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AdUnitInfo
import org.bidon.sdk.stats.models.BidType
import org.json.JSONArray
import org.json.JSONObject

/**
 * One-argument function whose behaviour is selected by [kind]; [source] is the value it works on.
 */
class PayloadBuilderFunction(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Selects kind 23, which turns each list element into a JSON object and appends them to an
     * array builder; the marker argument is never read and only picks this overload.
     */
    constructor(list: List<*>?, marker: ListMarker?) : this(list, 23)

    /**
     * Dispatches on kind; each branch casts source and receiver unchecked, so a mismatched pairing
     * fails with ClassCastException, or NullPointerException when null is cast to a non-null type.
     * Builder branches return Unit; kinds 0, 7 and 27 return a value.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            var result = receiver as Throwable?
            var cause: Throwable? = result
            // Walks to the innermost cause so a timeout wrapped several layers deep is still
            // found; a null receiver skips the loop and is returned as null.
            while (cause?.cause != null) {
                cause = cause.cause
            }
            // Only a root SocketTimeoutException is rewrapped, and the new exception keeps the
            // outer throwable as its cause, not the root. For example, an IOException caused by a
            // SocketTimeoutException comes back as RequestSocketTimeoutException wrapping that
            // IOException, with the request URL and its socket timeout, or "unknown" when the
            // request reports no timeout capability.
            if (cause is SocketTimeoutException) {
                val request = source as HttpRequest
                result = RequestSocketTimeoutException(
                    "Socket timeout has expired [url=${request.url}, socket_timeout=${request.timeoutCapability()?.socketTimeoutMillis ?: "unknown"}] ms",
                    result
                )
            }
            // Any other throwable is returned unchanged.
            result
        }
        1 -> {
            val listener = receiver as UnifiedAdCallbackClickTrackListener
            // The click-track listener is the only thing taken from the receiver; everything else
            // passed on comes from the source's nested fields.
            m6_2.c().e((source as q_2).a.a, source.a, source.a.r, listener)
            Unit
        }
        2 -> {
            val analytics = source as ServiceData.FacebookAnalytics
            (receiver as JsonObjectBuilder).hasValue("user_id", analytics.userId)
            receiver.hasValue("app_id", analytics.appId)
            Unit
        }
        3 -> {
            val firebase = source as ServiceData.Firebase
            (receiver as JsonObjectBuilder).hasValue("app_instance_id", firebase.appInstanceId)
            receiver.hasValue("keywords", firebase.keywordsAsString)
            Unit
        }
        4 -> {
            // The safe-call chain yields null when any step is missing, and takeIf turns an empty
            // list into null as well, so the array builder is left untouched unless there is at
            // least one entry.
            val receipts = (source as u0_2).e_3.a.a()?.c
            val values = receipts?.map { jsonObject(h0_2(it, 0)) }?.takeIf { it.isNotEmpty() }
            if (values != null) {
                (receiver as JsonArrayBuilder).putValues(values)
            }
            Unit
        }
        5 -> {
            // Copies every map entry under its own key, in the HashMap's iteration order, which is
            // not fixed; values are passed through as they are, including nulls.
            val location = source as HashMap<String, Any?>
            val jsonBuilder = receiver as JsonObjectBuilder
            for (key in location.entries) {
                jsonBuilder.hasValue(key.key, key.value)
            }
            Unit
        }
        6 -> {
            val info = source as MaxNetworkResponseInfo
            val builder = receiver as JsonObjectBuilder
            // Network name, SDK version and adapter version are all null when no mediated network
            // is attached.
            builder.hasValue("network_name", info.mediatedNetwork?.name)
            builder.hasValue("network_sdk_version", info.mediatedNetwork?.sdkVersion)
            builder.hasValue("network_adapter_version", info.mediatedNetwork?.adapterVersion)
            // Each known load state is written as its own constant name; any other state becomes
            // null.
            val state = when (info.adLoadState) {
                MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED -> "AD_LOAD_NOT_ATTEMPTED"
                MaxNetworkResponseInfo.AdLoadState.AD_LOADED -> "AD_LOADED"
                MaxNetworkResponseInfo.AdLoadState.AD_FAILED_TO_LOAD -> "AD_FAILED_TO_LOAD"
                else -> null
            }
            builder.hasValue("ad_load_state", state)
            builder.hasValue("bidding", info.isBidding)
            // Integer division turns milliseconds into whole seconds and truncates: 2500 ms is
            // sent as 2 and 999 ms as 0.
            builder.hasValue("latency", info.latencyMillis / 1000)
            val credentials = info.credentials
            val objects = credentials?.keySet()
            // Credentials are built only when both the bundle and its key set are non-null;
            // otherwise null is handed to hasObject.
            val json = if (credentials != null && objects != null)
                jsonObject(CredentialsFunction(1, objects, info))
            else {
                null
            }
            builder.hasObject("credentials", json)
            builder.hasValue("error", info.error?.message)
            Unit
        }
        7 -> {
            val credentials = source as JSONObject
            val key = receiver as String
            // Any exception thrown while reading the key is swallowed, and the branch then returns
            // null instead of a pair.
            runCatching {
                val cred = credentials.opt(key)
                // Only String, Int, BigDecimal, Boolean, JSONObject and JSONArray values are kept;
                // BigDecimal is narrowed to Double, and any other stored type, such as Long or
                // Double, falls to null.
                val value: Any? = when (cred) {
                    is String -> credentials.getString(key)
                    is Int -> credentials.getInt(key)
                    is BigDecimal -> cred.toDouble()
                    is Boolean -> credentials.getBoolean(key)
                    is JSONObject -> credentials.getJSONObject(key)
                    is JSONArray -> credentials.getJSONArray(key)
                    else -> null
                }
                // A null value drops the key, so callers get either a key-value pair or null,
                // never a pair holding null.
                if (value == null) {
                    null
                } else {
                    key to value
                }
            }.getOrNull()
        }
        8 -> {
            val adUnitInfo = source as AdUnitInfo
            val builder = receiver as JsonObjectBuilder
            // If any step throws, keys already written stay in the builder and the remaining ones
            // are skipped; the branch still returns Unit.
            runCatching {
                builder.hasValue("network_name", adUnitInfo.demandId)
                builder.hasValue("ad_load_state", adUnitInfo.status)
                // bidding is true only when the bid type equals the RTB code; every other bid type
                // gives false.
                val bidding = adUnitInfo.bidType == BidType.RTB.code
                builder.hasValue("bidding", bidding)
                val fillStartTs = adUnitInfo.fillStartTs
                val fillFinishTs = adUnitInfo.fillFinishTs
                // Latency needs both timestamps: with fill start 1000 and finish 4700 it is (4700
                // - 1000) / 1000 = 3, truncated to whole units, and with either one missing it is
                // null.
                val difference = if (fillStartTs == null || fillFinishTs == null) {
                    null
                } else {
                    (fillFinishTs - fillStartTs) / 1000
                }
                builder.hasValue("latency", difference)
                // Credentials are parsed from the ext string as JSON; a malformed string throws,
                // which the runCatching above catches after the earlier keys are written.
                builder.hasObject("credentials", JSONObject(adUnitInfo.ext ?: ""))
            }
            Unit
        }
        9 -> {
            val builder = receiver as JsonObjectBuilder
            val ad = source as Ad
            builder.hasValue("network_name", ad.networkName)
            builder.hasValue("dsp_name", ad.dsp)
            builder.hasValue("ad_unit_id", ad.adUnit.uid)
            // Unlike the mediation branches above, credentials here are passed straight from the
            // ad unit's extra value without parsing.
            builder.hasObject("credentials", ad.adUnit.extra)
            Unit
        }
        10 -> {
            val sessionInfo = source as com.appodeal.ads.networking.binders.n_2
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("session_id", sessionInfo.a)
            builder.hasValue("session_uuid", sessionInfo.b)
            builder.hasValue("session_uptime", sessionInfo.c)
            builder.hasValue("session_uptime_m", sessionInfo.d)
            builder.hasValue("session_start_ts", sessionInfo.e_3)
            builder.hasValue("session_start_ts_m", sessionInfo.f)
            builder.hasValue("app_uptime", sessionInfo.g_3)
            builder.hasValue("app_uptime_m", sessionInfo.h)
            builder.hasValue("app_session_average_length", sessionInfo.i)
            builder.hasValue("app_session_average_length_m", sessionInfo.j)
            Unit
        }
        11 -> {
            val data = source as com.appodeal.ads.networking.binders.o_2
            (receiver as JsonObjectBuilder).hasArray("previous_sessions", data.a)
            Unit
        }
        12 -> {
            val debugConfig = source as h
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("debug", debugConfig.a)
            builder.hasValue("check_sdk_version", debugConfig.b)
            Unit
        }
        13 -> {
            val deviceInfo = source as com.appodeal.ads.networking.binders.e
            val builder = receiver as JsonObjectBuilder
            // Apart from the literal os name and the two Build values, every key maps to a fixed
            // source field, so changing a key name changes the payload that receivers read.
            builder.hasValue("app_key", deviceInfo.a_6)
            builder.hasValue("sdk", deviceInfo.b)
            builder.hasValue("os", "Android")
            // The release string is read once and sent under three keys, os_version, osv and
            // android, so all three always carry the same value.
            val osVersion = Build.VERSION.RELEASE
            builder.hasValue("os_version", osVersion)
            builder.hasValue("osv", osVersion)
            builder.hasValue("platform", deviceInfo.c_3)
            builder.hasValue("android", osVersion)
            builder.hasValue("android_level", deviceInfo.d)
            builder.hasValue("package", deviceInfo.e)
            builder.hasValue("package_version", deviceInfo.f)
            builder.hasValue("version_code", deviceInfo.g_3)
            builder.hasValue("install_time", deviceInfo.h)
            builder.hasValue("installer", deviceInfo.i)
            builder.hasValue("framework", deviceInfo.j)
            builder.hasValue("framework_version", deviceInfo.k)
            builder.hasValue("plugins_version", deviceInfo.l)
            builder.hasValue("pxratio", deviceInfo.m)
            builder.hasValue("device_type", deviceInfo.n)
            builder.hasValue("http_allowed", deviceInfo.o)
            // Manufacturer is read from Build directly rather than from the source.
            builder.hasValue("manufacturer", Build.MANUFACTURER)
            builder.hasValue("model", deviceInfo.p)
            builder.hasValue("rooted", deviceInfo.q)
            builder.hasValue("webview_version", deviceInfo.r)
            builder.hasValue("width", deviceInfo.s)
            builder.hasValue("height", deviceInfo.t)
            builder.hasValue("crr", deviceInfo.u)
            builder.hasValue("battery", deviceInfo.v)
            builder.hasValue("storage_size", deviceInfo.w)
            builder.hasValue("storage_free", deviceInfo.x)
            builder.hasValue("storage_used", deviceInfo.y)
            builder.hasValue("ram_size", deviceInfo.z)
            builder.hasValue("ram_free", deviceInfo.A)
            builder.hasValue("ram_used", deviceInfo.B)
            builder.hasValue("cpu_usage", deviceInfo.C)
            builder.hasValue("coppa", deviceInfo.D)
            builder.hasValue("test", deviceInfo.E)
            // ext is the only entry in this branch written as an object rather than a value.
            builder.hasObject("ext", deviceInfo.F)
            Unit
        }
        14 -> {
            val impressionInfo = source as com.appodeal.ads.networking.binders.b_2
            val builder = receiver as JsonObjectBuilder
            // Keys are not written in source-field order: main_id comes from field d and is placed
            // before rewarded_video and large_banners from fields b and c.
            builder.hasValue("type", impressionInfo.a)
            builder.hasValue("main_id", impressionInfo.d)
            builder.hasValue("rewarded_video", impressionInfo.b)
            builder.hasValue("large_banners", impressionInfo.c)
            builder.hasValue("show_timestamp", impressionInfo.f)
            builder.hasValue("click_timestamp", impressionInfo.g_3)
            builder.hasValue("finish_timestamp", impressionInfo.h)
            builder.hasValue("impid", impressionInfo.i)
            Unit
        }
        15 -> {
            val serviceInfo = source as ServiceInfo
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("ver", serviceInfo.buildVersion)
            builder.hasValue("sdk", serviceInfo.sdkVersion)
            builder.hasValue("initialized", serviceInfo.isInitialized)
            Unit
        }
        16 -> {
            val sdkInfo = source as com.appodeal.ads.networking.binders.a_2
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("ver", sdkInfo.a)
            builder.hasValue("sdk", sdkInfo.b)
            Unit
        }
        17 -> {
            val advertisingIdInfo = source as com.appodeal.ads.networking.binders.d
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("ifa", advertisingIdInfo.a)
            builder.hasValue("advertising_tracking", advertisingIdInfo.b)
            builder.hasValue("adidg", advertisingIdInfo.c_3)
            Unit
        }
        18 -> {
            val connectionInfo = source as g
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("connection", connectionInfo.a)
            builder.hasValue("connection_subtype", connectionInfo.b)
            Unit
        }
        19 -> {
            val settings = receiver as RemoteConfigSettingsBuilder
            settings.setFetchInterval(
                (source as ServiceOptions.Firebase).expirationDuration ?: SettingsLoader.DEFAULT_EXPIRATION_DURATION
            )
            Unit
        }
        20 -> {
            // A null or blank id is only logged; the update below still runs with it.
            val appInstanceId = receiver as String?
            if (appInstanceId.isNullOrBlank()) {
                logInternal("FirebaseService", "firebaseAppInstanceId is null or empty")
            }
            val firebaseAppInstanceId = appInstanceId ?: ""
            val service = source as FirebaseService
            val data = service.f
            // Existing data is copied with the new id; when there is no prior data, a new record
            // is created with the id and an empty list.
            val firebaseData = data?.copy(firebaseAppInstanceId) ?: ServiceData.Firebase(firebaseAppInstanceId, emptyList())
            // The new data is stored before the callback is checked, so a missing callback throws
            // IllegalArgumentException after the service already holds the new data.
            service.f = firebaseData
            val callback = service.g_3 ?: throw IllegalArgumentException("callback can not be null!")
            callback.onServiceDataUpdated(firebaseData)
            Unit
        }
        21 -> {
            val locationInfo = source as i
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("lt", locationInfo.a)
            builder.hasValue("lat", locationInfo.b)
            builder.hasValue("lon", locationInfo.c)
            Unit
        }
        22 -> {
            val userInfo = source as com.appodeal.ads.networking.binders.p_2
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("user_id", userInfo.a_6)
            builder.hasValue("locale", userInfo.b)
            builder.hasObject("consent_report", userInfo.c)
            builder.hasObject("token", userInfo.d)
            builder.hasValue("user_agent", userInfo.e_3)
            builder.hasValue("timezone", userInfo.f)
            builder.hasValue("local_time", userInfo.g)
            Unit
        }
        23 -> {
            // Each element is converted through h0_2 with 1 as its second argument, where kind 4
            // uses 0.
            val values = (source as List<com.appodeal.ads.utils.session.b_2>)
                .map { jsonObject(h0_2(it, 1)) }
                .takeIf { it.isNotEmpty() }
            // As in kind 4, an empty list produces null and nothing is appended.
            if (values != null) {
                (receiver as JsonArrayBuilder).putValues(values)
            }
            Unit
        }
        24 -> {
            val customStateInfo = source as com.appodeal.ads.networking.binders.k_2
            val builder = receiver as JsonObjectBuilder
            // segment_id comes from a static lookup, not from the source; only custom_state is
            // read from the source.
            builder.hasValue("segment_id", com.appodeal.ads.segments.n_2.b().a)
            builder.hasObject("custom_state", customStateInfo.a)
            Unit
        }
        25 -> {
            val service = source as ServiceData.AppsFlyer
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("attribution_id", service.attributionId)
            val map = service.conversionData
            // conversion_data is sent only for a non-empty map and an empty map passes null; this
            // branch builds it through s6_2 with 0, while the Adjust branch below uses 1.
            builder.hasObject("conversion_data", if (!map.isEmpty()) jsonObject(s6_2(map, 0)) else null)
            Unit
        }
        26 -> {
            val service = source as ServiceData.Adjust
            val builder = receiver as JsonObjectBuilder
            builder.hasValue("attribution_id", service.attributionId)
            val map = service.conversionData
            builder.hasObject("conversion_data", if (!map.isEmpty()) jsonObject(s6_2(map, 1)) else null)
            Unit
        }
        // Returns the source cast to ImageView and ignores the receiver.
        27 -> source as ImageView
        28 -> {
            // The callback may be null, and then nothing runs.
            val callback = source as com.moloco.sdk.internal.publisher.nativead.b_2?
            callback?.invoke()
            Unit
        }
        else -> {
            // Every kind not matched above lands here and configures retries on the receiver: at
            // most 10 retries, a fixed delay value, retryOnException(10, true),
            // retryOnServerErrors(10) and a request modifier built around the source.
            val retryConfiguration = receiver as RetryConfiguration
            val logger = source as x
            retryConfiguration.maxRetries = 10
            val reduceRetryTime = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c.i
            retryConfiguration.setRetryDelay(reduceRetryTime)
            retryConfiguration.retryOnException(10, true)
            retryConfiguration.retryOnServerErrors(10)
            // A new modifier is created on each call, wrapping the source together with the
            // argument 2.
            val action = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(logger, 2)
            retryConfiguration.modifyRequest = action
            Unit
        }
    }
}
