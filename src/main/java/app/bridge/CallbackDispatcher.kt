/*
 * Adapts one object to many unrelated listener and callback interfaces: it stores four untyped
 * slots plus a kind number, and each overridden method casts those slots to the types it needs and
 * passes them on, usually to a static helper. Each entry point reads target, payload, context and
 * callback in its own order. An instance therefore works only for the call it was built for, and
 * any other call fails with ClassCastException. Only accept reads kind. enrichEvent and get do
 * their own work: one fills an error event with tags and context, the other builds and applies a
 * local write batch.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.c
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.appodeal.ads.adapters.admob.R
import com.appodeal.ads.adapters.admob.unified.UnifiedAdRevenueListener
import com.appodeal.ads.ext.toMap
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.services.sentry_analytics.d
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.appodeal.ads.utils.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.my.target.d1_2
import com.my.target.ib_2
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.pubmatic.sdk.common.cache.POBCacheManager
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.WrapperResolver
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult
import io.bidmachine.Executable
import io.bidmachine.protobuf.InitResponse
import io.sentry.ILogger
import io.sentry.b0
import io.sentry.g4_2
import io.sentry.protocol.DebugImage
import io.sentry.protocol.e0_2
import io.sentry.protocol.s_2
import io.sentry.q3_2
import io.sentry.x3_2
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import org.json.JSONObject
import t6.m_2
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * No method checks the slots before casting them, so the constructor's caller must put each value
 * in the slot the target method reads.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val context: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : m_2<Any?>, t6.n_2<Any?>, ib_2.a_2, g4_2, POBCacheManager.ProfileResultListener,
    com.applovin.impl.d.b_2, k2_2.a_2, com.applovin.impl.sdk.c.c_2,
    NativeAd.OnNativeAdLoadedListener, NonNullConsumer<VastResult>,
    Executable<Any?>, com.applovin.impl.sdk.d.a_2, s4.d {

    /**
     * Moves kind to the front and takes callback as a String. That matches the String casts of
     * callback in execute and in the a(str) overload.
     */
    constructor(kind: Int, callback: String?, target: Any?, payload: Any?, context: Any?) :
        this(target, payload, context, callback, kind)

    /**
     * Puts application data in target, user data in payload, the Context in context and device
     * data in callback, with kind 6. enrichEvent reads them back from exactly these slots.
     */
    constructor(
        applicationContext: Context?,
        applicationData: ApplicationData?,
        userData: UserPersonalData?,
        deviceData: DeviceData?
    ) : this(applicationData, userData, applicationContext, deviceData, 6)

    /**
     * Puts the service in target, the params in payload, the Context in context and the banner
     * callback in callback, with kind 5. onNativeAdLoaded relies on this layout.
     */
    constructor(
        service: com.appodeal.ads.adapters.admobnative.banner.a_2?,
        applicationContext: Context?,
        adParams: UnifiedBannerParams?,
        bannerCallback: UnifiedBannerCallback?
    ) : this(service, adParams, applicationContext, bannerCallback, 5)

    override fun a(activity: Activity) {
        com.applovin.impl.h.b(
            target as j2_2,
            payload as com.applovin.impl.j_2,
            context as com.applovin.impl.k_2,
            callback as com.applovin.impl.sdk.j_2,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    /**
     * Changes the given event in place and returns that same instance. It needs an object built
     * with the four-data constructor, and it reads only hint.d?.b from the hint.
     */
    fun enrichEvent(event: q3_2, hint: b0): q3_2 {
        val appContext = context as Context
        val applicationData = target as ApplicationData
        val userData = payload as UserPersonalData
        val deviceData = callback as DeviceData

        val decimalFormat = d.a

        // Exceptions without a mechanism were reported by the SDK itself
        val exceptions = event.u?.a
        if (exceptions != null) {
            for (item in exceptions) {
                val exception = item as s_2
                // Only exceptions whose mechanism is null get the new one, so a mechanism already
                // set is kept. The was_caught tag below looks for this same type string.
                if (exception.g == null) {
                    val mechanism = io.sentry.protocol.j_2()
                    mechanism.b = "CaughtExceptionHandler"
                    mechanism.c_3 = "This exception was caught by the Appodeal SDK"
                    mechanism.e = true
                    exception.g = mechanism
                }
            }
        }

        // A new app context object replaces whatever event.j held before, and only its d field is
        // filled, with the package name.
        val sentryAppContext = e0_2()
        sentryAppContext.d = applicationData.getPackageName(appContext)

        event.j = sentryAppContext

        // This may be null. In that case each RAM and storage figure below falls back to the value
        // from deviceData.
        val deviceContext = event.c_3.d(io.sentry.protocol.f::class.java, "device") as io.sentry.protocol.f?
        val osVersion = deviceData.osBuildVersion

        // The network is looked up in the last activity, then the hinted thread, then the event itself
        val networks = com.appodeal.ads.services.sentry_analytics.b_2.a
        var network: String? = null
        val lastActivity = applicationData.lastResumedActivityName
        if (lastActivity != null) {
            // Searches only the first 25 entries and takes the first one d.b accepts. The `?: 0`
            // turns "nothing found" into 0, so a 0 result leaves network null and the next source
            // is tried.
            val match = networks.copyOfRange(0, 25).firstOrNull { d.b(lastActivity, it) } ?: 0
            if (match != 0) {
                network = com.appodeal.ads.services.sentry_analytics.b_2.b(match)
            }
        }
        // The hinted thread is checked only when the last activity gave no match or no activity
        // name was recorded.
        if (network == null) {
            val thread = hint.d?.b
            if (thread != null) {
                val match = networks.copyOfRange(0, 25).firstOrNull { d.c(thread.c_3, it, 3) } ?: 0
                if (match != 0) {
                    network = com.appodeal.ads.services.sentry_analytics.b_2.b(match)
                }
            }
        }
        // The event itself is the last source; if it matches nothing either, the tag falls back to
        // "UserApp" and is never null.
        if (network == null) {
            val match = networks.copyOfRange(0, 25).firstOrNull { d.a(event, it) } ?: 0
            network = if (match != 0) com.appodeal.ads.services.sentry_analytics.b_2.b(match) else null
            if (network == null) {
                network = "UserApp"
            }
        }

        // Dividing by 1024^3 = 1073741824 gives gigabytes. For example, 4294967296 bytes becomes
        // 4.0 before the d.a format is applied. The Elvis operator takes the device context value
        // whenever it is not null.
        val formattedRamSize = decimalFormat.format(
            (deviceContext?.n
                ?: deviceData.getAppRamSize(appContext)) / 1024.0.pow(3.0)
        )
        val formattedRamFree = decimalFormat.format(
            (deviceContext?.o
                ?: deviceData.getTotalFreeRam(appContext)) / 1024.0.pow(3.0)
        )
        val formattedStorageSize = decimalFormat.format(
            (deviceContext?.r
                ?: deviceData.storageSize) / 1024.0.pow(3.0)
        )
        val formattedStorageFree = decimalFormat.format(
            (deviceContext?.s
                ?: deviceData.storageFree) / 1024.0.pow(3.0)
        )

        // Every value becomes a string except those that may be null, such as last_activity.
        // crash_contains_appodeal repeats the event-only search on its own, so it can be false
        // even when network came from the activity. was_caught is true whenever any exception had
        // no mechanism on entry, because those exceptions were just given the
        // CaughtExceptionHandler type.
        val additionalTags = mapOf(
            "os" to "Android",
            "os.version" to osVersion,
            "release" to applicationData.sdkVersion,
            "network" to network,
            "target_sdk" to applicationData.getTargetSdkVersion(appContext),
            "idfa" to userData.ifa,
            "framework" to applicationData.frameworkName,
            "framework_version" to applicationData.frameworkVersion,
            "plugin_version" to applicationData.pluginVersion,
            "package" to applicationData.getPackageName(appContext),
            "package_version" to applicationData.getVersionName(appContext),
            "package_code" to applicationData.getVersionCode(appContext).toString(),
            "brand" to deviceData.brandName,
            "language" to deviceData.deviceLanguage,
            "manufacturer" to Build.MANUFACTURER,
            "model" to deviceData.modelName,
            "rooted" to deviceData.isDeviceRooted.toString(),
            "device_name" to deviceData.getDeviceName(appContext),
            "simulator" to deviceData.isDeviceEmulator.toString(),
            "timezone" to deviceData.timeZone,
            "country" to userData.country,
            "ram_size_gb" to formattedRamSize,
            "ram_free_gb" to formattedRamFree,
            "storage_size_gb" to formattedStorageSize,
            "storage_free_gb" to formattedStorageFree,
            "low_memory" to deviceData.getLowRamMemoryStatus(appContext).toString(),
            "appodeal_was_initialized" to applicationData.isAppodealInitialized.toString(),
            "appodeal_was_initializing" to applicationData.isAppodealInitializing.toString(),
            "crash_contains_appodeal" to
                ((networks.copyOfRange(0, 25).firstOrNull { d.a(event, it) } ?: 0) != 0).toString(),
            "segment_id" to applicationData.segmentId.toString(),
            "last_activity" to applicationData.lastResumedActivityName,
            "was_caught" to (event.u?.a?.any {
                (it as s_2).g?.b == "CaughtExceptionHandler"
            } ?: false).toString()
        )

        event.b(additionalTags)

        // Unlike the tags, these values keep their own types: numbers and booleans stay as they
        // are, and the token and extra data are turned into maps with toMap.
        val jsonContext = mapOf(
            "sdk" to applicationData.sdkVersion,
            "last_activity" to applicationData.lastResumedActivityName,
            "app_key" to applicationData.sdkKey,
            "idfa" to userData.ifa,
            "adidg" to userData.wasAdIdGenerated(),
            "timestamp" to deviceData.timeStamp,
            "framework" to applicationData.frameworkName,
            "framework_version" to applicationData.frameworkVersion,
            "plugin_version" to applicationData.pluginVersion,
            "segment_id" to applicationData.segmentId,
            "session_uuid" to applicationData.sessionUuid,
            "session_uptime" to applicationData.uptime,
            "session_uptime_m" to applicationData.uptimeMono,
            "token" to userData.cachedToken.toMap(),
            "ext" to userData.extraData.toMap(),
            "package" to applicationData.getPackageName(appContext),
            "package_version" to applicationData.getVersionName(appContext),
            "package_code" to applicationData.getVersionCode(appContext)
        )

        // The contexts map is created when missing. Map.put then replaces any earlier entry under
        // "appodeal".
        if (event.p == null) event.p = HashMap()
        event.p?.put("appodeal", jsonContext)

        // The debug meta and its image list are created only when absent, so existing images are
        // kept. Each call appends one more proguard image, so enriching the same event twice adds
        // it twice.
        var debugMeta = event.o
        if (debugMeta == null) {
            debugMeta = io.sentry.protocol.d()
            event.o = debugMeta
        }
        var images = debugMeta.c_3
        if (images == null) {
            images = ArrayList()
            debugMeta.c_3 = images
        }
        images.add(
            DebugImage().apply {
                type = "proguard"
                uuid = "3c852083-26d2-48fa-acba-eedc0fc0870b"
            }
        )

        return event
    }

    /**
     * Reads the cache directory from context, a path label from callback, the outer logger from
     * target and the processor from payload. The start and finish messages go to the outer logger,
     * and each step in between goes to the processor's logger.
     */
    override fun c() {
        val directory = context as File
        val dirPath = callback as String
        val logger = target as ILogger
        logger.h(x3_2.DEBUG, "Started processing cached files from %s", dirPath)
        val processor = payload as io.sentry.r_2
        val processorLogger = processor.b
        // Any failure while walking the directory is logged and ends this pass
        run processing@{
            try {
                processorLogger.h(x3_2.DEBUG, "Processing dir. %s", directory.absolutePath)
                if (!directory.exists()) {
                    processorLogger.h(
                        x3_2.WARNING,
                        "Directory '%s' doesn't exist. No cached events to send.",
                        directory.absolutePath
                    )
                    return@processing
                }
                if (!directory.isDirectory) {
                    processorLogger.h(x3_2.ERROR, "Cache dir %s is not a directory.", directory.absolutePath)
                    return@processing
                }
                // File.listFiles returns null on an I/O error, even after the directory checks
                // above, and that case ends the pass.
                val files = directory.listFiles()
                if (files == null) {
                    processorLogger.h(x3_2.ERROR, "Cache dir %s is null.", directory.absolutePath)
                    return@processing
                }
                // The filtered list is used only for the count in the next message. The loop below
                // still walks every entry of files, and decides for each one whether it is a
                // regular file and whether it was seen before.
                val pendingFiles = directory.listFiles(e5.b_2(processor, 1))
                processorLogger.h(
                    x3_2.DEBUG,
                    "Processing %d items from cache dir %s",
                    pendingFiles?.size ?: 0,
                    directory.absolutePath
                )
                for (file in files) {
                    if (!file.isFile) {
                        processorLogger.h(x3_2.DEBUG, "File %s is not a File.", file.absolutePath)
                        continue
                    }
                    val absolutePath = file.absolutePath
                    val processedPaths = processor.d
                    // Paths already in processor.d are skipped. The same collection is passed into
                    // the q_2 object built for each file.
                    if (processedPaths.contains(absolutePath)) {
                        processorLogger.h(
                            x3_2.DEBUG,
                            "File '%s' has already been processed so it will not be processed again.",
                            absolutePath
                        )
                    } else {
                        // The rate limit is checked again before every file. When it is active,
                        // the rest of the directory is left for a later pass.
                        val rateLimiter = processor.a.C()
                        if (rateLimiter != null && rateLimiter.b0(io.sentry.k_2.All)) {
                            processorLogger.h(x3_2.INFO, "DirectoryProcessor, rate limiting active.")
                            return@processing
                        }
                        processorLogger.h(x3_2.DEBUG, "Processing file: %s", absolutePath)
                        processor.b(
                            file,
                            io.sentry.util.c.a(io.sentry.q_2(processor.c_3, processor.b, absolutePath, processedPaths))
                        )
                        // Each processed file adds at least 100 ms, so 50 new files take at least
                        // 5 seconds. An interrupt here throws InterruptedException, which the
                        // catch below logs and which ends the pass.
                        Thread.sleep(100L)
                    }
                }
            } catch (throwable: Throwable) {
                // Catching Throwable means errors as well as exceptions end the pass with one log
                // entry, and nothing is rethrown.
                processorLogger.f(x3_2.ERROR, throwable, "Failed processing '%s'", directory.absolutePath)
            }
        }
        logger.h(x3_2.DEBUG, "Finished processing cached files from %s", dirPath)
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        AppLovinAdServiceImpl.h(
            target as AppLovinAdServiceImpl,
            payload as AppLovinAdLoadListener,
            context as JSONObject,
            callback as com.applovin.impl.q_2,
            ad
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2, message: String) {
        com.applovin.impl.sdk.d.a(
            target as com.applovin.impl.sdk.d,
            payload as com.applovin.impl.sdk.d.a_2,
            context as c.a_2,
            callback as com.applovin.impl.q_2,
            ad,
            message
        )
    }

    override fun a(str: String) {
        (target as d1_2).a(payload as com.my.target.b_2, context as Context, callback as String, str)
    }

    /**
     * Passes the profile result to the SDK initializer, together with the two Ref holders, which
     * the helper can read or change.
     */
    override fun onProfileResult(result: Boolean) {
        OpenWrapSDKInitializerImpl.d(
            target as Ref.BooleanRef,
            payload as Ref.IntRef,
            context as Context,
            callback as POBCacheManager,
            result
        )
    }

    override fun a(position: d2_2, cell: j2_2) {
        com.applovin.impl.h.c(
            target as com.applovin.impl.h,
            payload as com.applovin.impl.sdk.j_2,
            context as com.applovin.impl.j_2,
            callback as com.applovin.impl.k_2,
            position,
            cell
        )
    }

    /**
     * The four slots are used as keys into the container rather than as values. The first three
     * must resolve to Executor and the fourth to ScheduledExecutorService, or the casts fail.
     */
    override fun e(container: e5.c): Any {
        return n4.b_2(
            container.get(e4.j_2::class.java),
            container.f(u6.e::class.java),
            container.e(target as s4.p_2) as Executor,
            container.e(payload as s4.p_2) as Executor,
            container.e(context as s4.p_2) as Executor,
            container.e(callback as s4.p_2) as ScheduledExecutorService
        )
    }

    /**
     * compareAndSet lets exactly one call, even across threads, finish the first-user task. Every
     * later value goes to the callback instead.
     */
    override fun a(result: Any?) {
        val user = result as k6.e
        val instance = target as m6.n_2
        val isFirst = payload as AtomicBoolean

        if (isFirst.compareAndSet(false, true)) {
            val tcs = context as TaskCompletionSource<Any?>
            // G is given the condition that the task is not yet complete. If setResult were
            // reached on a completed source, TaskCompletionSource would throw
            // IllegalStateException.
            com.facebook.appevents.i.G(!tcs.task.isComplete, "Already fulfilled first user task")
            tcs.setResult(user)
            return
        }

        // Later values are wrapped with the code 16, the instance and the user, then handed to the
        // t6.d held in callback.
        val task = io.sentry.cache.f(16, instance, user)
        (callback as t6.d).a(task)
    }

    override fun onNativeAdLoaded(loadedNativeAd: NativeAd) {
        val service = target as com.appodeal.ads.adapters.admobnative.banner.a_2
        val applicationContext = context as Context
        val adParams = payload as UnifiedBannerParams
        val bannerCallback = callback as UnifiedBannerCallback

        try {
            // The ad and the view are stored on the service before the load is reported. If a
            // later step throws, the service still holds them while the failure is reported.
            service.a = loadedNativeAd

            val adView =
                LayoutInflater.from(applicationContext).inflate(R.layout.apd_admob_banner, null) as NativeAdView
            service.b = adView
            com.appodeal.ads.adapters.admobnative.banner.b_2.a(adView, loadedNativeAd)
            // 90 is passed as the height for leaderboard params and 50 for all others.
            val height = if (adParams.needLeaderBoard(applicationContext)) 90 else 50
            loadedNativeAd.setOnPaidEventListener(
                UnifiedAdRevenueListener(bannerCallback, loadedNativeAd.responseInfo)
            )
            bannerCallback.onAdLoaded(adView, height)
        } catch (exception: Exception) {
            Log.log(exception)
            bannerCallback.onAdLoadFailed(LoadingError.InternalError)
        }
    }

    /**
     * The slots reach the helper in the order callback, payload, context, so both strings must sit
     * in those exact slots.
     */
    override fun execute(appContext: Any?) {
        io.bidmachine.e0_2.b(
            target as io.bidmachine.e0_2,
            callback as String,
            payload as InitResponse,
            context as String,
            appContext as Context
        )
    }

    override fun accept(vastResult: VastResult?) {
        // Kind 8 sends the result to the static d with a set and a builder. Every other kind,
        // including 0, goes to a on the resolver.
        when (kind) {
            8 -> WrapperResolver.d(
                target as HashSet<*>,
                payload as VastResult.Builder,
                context as ParseResult<VastTree>,
                callback as NonNullConsumer<VastResult>,
                vastResult
            )
            else -> WrapperResolver.a(
                target as WrapperResolver,
                payload as NonNullConsumer<VastResult>,
                context as VastTree,
                callback as gc.a_2,
                vastResult
            )
        }
    }

    /**
     * Reads the instance from target, the document keys from payload, the mutation list from
     * context and the Timestamp from callback. It reads local documents, builds base writes from
     * field transforms, gets a batch from instance.c, saves the resulting documents under the
     * batch id, and returns the id with the updated documents.
     */
    override fun get(): Any? {
        val instance = target as o6.l_2
        val remoteDocuments = payload as HashSet<p6.h>

        val localDocuments = instance.e.t(remoteDocuments)
        val knownDocuments = HashSet<p6.h>()

        for (entry in localDocuments.entries) {
            // Keys whose stored state passes l.f.b with 1 are remembered here. Later they get a
            // null mask, and their documents go through the doc.b step below.
            if (l.f.b((entry.value as p6.l_2).b, 1)) {
                knownDocuments.add(entry.key as p6.h)
            }
        }

        val dataHandler = instance.f_3
        val overlays = HashMap<Any?, Any?>()
        // J fills the empty overlays map for the local keys before A builds the updated documents
        // from the locals and the overlays.
        dataHandler.J(localDocuments.keys, overlays)
        val updatedDocs = dataHandler.A(HashSet<Any?>(), localDocuments, overlays)

        val backendUpdates = ArrayList<q6.l_2>()
        val mutations = context as List<q6.h>

        for (baseWrite in mutations) {
            // Every mutation key must be present in updatedDocs. A missing key gives null, and the
            // cast to o6.y then throws.
            val document = (updatedDocs[baseWrite.a] as o6.y).a
            var fields: p6.m_2? = null
            // Collect base values for field transforms from the current local state
            for (fieldUpdate in baseWrite.c as List<q6.g>) {
                val fieldReference = fieldUpdate.a
                val currentValue = document.e.i(fieldReference)
                // A null result means the transform needs no base value. fields is created only
                // when the first non-null value appears, so a mutation with none adds no backend
                // update.
                val newValue = fieldUpdate.b.b(currentValue)

                if (newValue != null) {
                    if (fields == null) {
                        fields = p6.m_2()
                    }
                    fields.j(newValue, fieldUpdate.a)
                }
            }
            if (fields != null) {
                val baseDocument = p6.m_2.f(fields.e().mapValue)
                // Each base write is given the precondition built from q6.m_2.a(true).
                val checkPrecondition = q6.m_2.a(true)
                backendUpdates.add(q6.l_2(baseWrite.a, fields, baseDocument, checkPrecondition))
            }
        }

        val response = instance.c.h(callback as Timestamp, backendUpdates, mutations)
        val docs = HashMap<p6.h, q6.h>()

        for (key in response.b() as HashSet<p6.h>) {
            val doc = (updatedDocs[key] as o6.y).a
            var mask = response.a(doc, (updatedDocs[key] as o6.y).b)

            // Documents recorded earlier lose their mask, so q6.h.c works on them without one.
            if (knownDocuments.contains(key)) {
                mask = null
            }

            val maybeDocument = q6.h.c(doc, mask)
            // A null result from q6.h.c leaves that key out of docs, but the state check below
            // still runs for it.
            if (maybeDocument != null) {
                docs[key] = maybeDocument
            }

            if (l.f.b(doc.b, 1)) {
                doc.b(p6.p_2.c)
            }
        }

        val batchId = response.a
        // The documents are stored under the response's batch id before the result is built, and
        // the returned value carries that same id.
        instance.d.w(batchId, docs)
        return o6.g.a(batchId, updatedDocs)
    }
}
