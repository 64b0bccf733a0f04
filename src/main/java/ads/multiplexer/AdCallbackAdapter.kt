/*
 * One class plays many callback and helper roles. Each constructor stores its argument in delegate
 * together with a fixed kind number, and each method casts delegate to the type that method
 * expects. Listener methods pass ad events from the Bidon interstitial, Moloco show, Unity Ads
 * load and native ad listeners on to the unified callbacks, mapping network errors to
 * LoadingError. Other methods do single tasks against the delegate: running SQL statements in a
 * transaction, committing a store edit, building a trace metric, parsing settings JSON, caching an
 * Amazon bid and recording the install referrer. Callers must build the adapter with the delegate
 * a method needs, because a mismatched cast throws ClassCastException.
 */
package ads.multiplexer

import adcache.PendingAdLoad

import adloading.AdLoadCallback

import android.content.Context
import android.database.SQLException
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View

import bidonmapping.BidonMappers

import binding.ActionBinder

import cacheerrors.CacheErrorCode

import callbacks.StringCallback

import com.amazon.device.ads.DTBAdSize
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.appodeal.ads.ShowError
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.OnConsentFormLoadSuccessListener
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.R

import coroutines.withTimeLimit

import crashshield.CrashGuard

import diskcache.SnapshotHandle

import diskedit.StoreEditor

import divmodel.BorderStyle

import divstorage.DeferredTask
import divstorage.ErrorAction
import divstorage.LocalStore
import divstorage.StorageError

import divutils.BorderUtils

import divviews.BorderSupport

import expressions.ValueResolver

import factories.ProviderFactory
import factories.ValueFactory

import injection.InstanceProvider

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

import lazyinit.LazyFactory

import logging.ErrorLogger

import messagingdeps.MessagingDependency

import optionals.OptionalValue

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.ads.interstitial.InterstitialListener
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.json.JSONException
import org.json.JSONObject

import sessionstore.KeyValueStore

import settings.AppSettings
import settings.SettingsTransform

import shared.ServiceHolder

import sql.DbHandle
import sql.DbWrapper
import sql.SqlStatement
import sql.StatementsResult

import suppliers.LazySupplier

import tasks.TaskCallback

import templates.TemplateSource

import timing.WallClock

import transportctx.ContextFactory

/**
 * kind picks behaviour only where a method branches on it: 18 in toString and 14 in get.
 * Everywhere else the method relies on the delegate's runtime type.
 */
class AdCallbackAdapter(
    var delegate: Any?,
    val kind: Int,
) : AdLoadCallback,
    InterstitialListener,
    com.appodeal.ads.adapters.iab.unified.a_2,
    NativeAd.NativeAdListener,
    IUnityAdsLoadListener,
    OnConsentFormLoadSuccessListener,
    InstallReferrerStateListener,
    AdShowListener,
    ProviderFactory<Any>,
    InstanceProvider<Any>,
    LazySupplier<Any>,
    StringCallback,
    TaskCallback {

    companion object {

        /**
         * Volatile, so a value written on one thread is visible to reads on other threads.
         */
        @JvmStatic
        @Volatile
        var instance: AdCallbackAdapter? = null

        /**
         * A view implementing BorderSupport draws its own border and shadow, so elevation is left
         * untouched. Any other view gets the standard shadow elevation only when all four
         * conditions hold. In every other case elevation is reset to 0, so a reused view does not
         * keep an earlier shadow.
         */
        @JvmStatic
        fun applyShadow(view: View, shadow: BorderStyle?, resolver: ValueResolver) {
            if (view is BorderSupport) {
                view.applyBorder(view, shadow, resolver)
                return
            }
            view.elevation = if (shadow != null && !BorderUtils.isEmpty(shadow) &&
                (shadow.hasShadow.evaluate(resolver) as Boolean) && shadow.shadowParams == null
            ) {
                view.resources.getDimension(R.dimen.div_shadow_elevation)
            } else {
                0f
            }
        }

        /**
         * Builds the message with the 1-based position kept by executeStatements; a failure in the
         * second of three statements reads "(2 out 3)". ABORT_TRANSACTION rethrows it as an
         * SQLException wrapping the cause, and SKIP_ELEMENT records it and returns so the loop can
         * go on.
         */
        @JvmStatic
        fun handleStatementFailure(
            statement: Ref.ObjectRef<SqlStatement>,
            index: Ref.IntRef,
            statements: Array<out SqlStatement>,
            actionOnError: ErrorAction,
            adapter: AdCallbackAdapter,
            errors: MutableList<StorageError>,
            e: RuntimeException,
        ) {
            val errorMsg = "Exception at statement '${statement.element}' (${index.element} out ${statements.size})"
            when (actionOnError) {
                ErrorAction.ABORT_TRANSACTION -> throw SQLException(errorMsg, e)
                ErrorAction.SKIP_ELEMENT -> errors.add(StorageError(errorMsg, e))
            }
        }

    }

    /**
     * The kind 18 set here is what toString checks to print the cache error name.
     */
    constructor(code: CacheErrorCode) : this(code, 18)

    constructor(sessionStorage: KeyValueStore) : this(sessionStorage, 9)

    /**
     * Native ad events from onLoad, onNoAd and onClick are forwarded to this callback.
     */
    constructor(callback: UnifiedNativeCallback) : this(callback, 5)

    constructor(
        consentManager: ConsentManager,
        contextProvider: com.appodeal.ads.context.h,
    ) : this(contextProvider, 8)

    constructor(optional: OptionalValue) : this(optional, 13)

    /**
     * executeStatements invokes this function each time it runs, to get a fresh DbHandle.
     */
    constructor(dbProvider: Function0<*>) : this(dbProvider, 15)

    constructor(actionBinder: ActionBinder) : this(actionBinder, 25)

    /**
     * Kind 2 leaves delegate null, 21 gives a Handler bound to the main looper, 22 gives a new
     * n_2, and any other kind gives an empty HashSet.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            2 -> {}
            21 -> delegate = Handler(Looper.getMainLooper())
            22 -> delegate = io.sentry.transport.n_2()
            else -> delegate = HashSet<Any?>()
        }
    }

    constructor(
        divStorage: LocalStore,
        errorLogger: ErrorLogger,
        histogramRecorder: ServiceHolder,
        parsingHistogramProxy: com.appodeal.ads.bidon.e,
    ) : this(errorLogger, 20) {
        ConcurrentHashMap<Any, Any>()
        KeyValueStore(TemplateSource(0), WallClock())
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        LazyFactory.create(DeferredTask(this, 8))
    }

    /**
     * Only referrerClient is kept; onInstallReferrerSetupFinished casts delegate back to it.
     */
    constructor(referrerClient: InstallReferrerClient, histogramRecorder: ServiceHolder) : this(referrerClient, 10)

    /**
     * The first non-null result is cached in delegate, and every later call returns that cache,
     * ignoring size and timeOut. If the time-limited load yields null, delegate stays null and the
     * next call tries again. delegate must start out null or a Pair, or the cast throws.
     */
    suspend fun loadAmazonBid(size: DTBAdSize?, timeOut: Long): Serializable? {
        val loaded = delegate as Pair<*, *>?
        if (loaded != null) {
            logInternal("AmazonAdLoader", "all load calls except the first one are ignored")
            return loaded
        }
        val pair = withTimeLimit(
            timeOut,
            com.appodeal.ads.adapters.applovin_max.mediation.amazon.d(size, null, 0)
        ) as Pair<*, *>?
        delegate = pair
        return pair
    }

    /**
     * Suspends until the callback wrapping the continuation resumes it with the consent update
     * result.
     */
    suspend fun requestConsentInfo(
        consentToken: String?,
        paid: Boolean,
        newSessionId: String?,
        segKey: String?,
    ): Result<Any?> = suspendCancellableCoroutine { continuation ->
        ConsentManager.requestConsentInfoUpdate(
            ConsentUpdateRequestParametersAsync(
                consentToken,
                paid,
                newSessionId,
                segKey,
                com.appodeal.ads.regulator.usecases.d(this, null)
            ),
            com.appodeal.ads.adapters.applovin_max.mediation.amazon.c(continuation)
        )
    }

    /**
     * Completes the edit and reads the entry while holding the store's monitor, so other code that
     * locks the store cannot change the entry between the commit and the read.
     */
    fun commitAndGet(): SnapshotHandle? {
        val editor = delegate as StoreEditor
        val store = editor.store

        val snapshot = synchronized(store) {
            editor.complete(true)
            store.get(editor.entry.key)
        }
        // If the store has no entry for the key after the commit, the caller gets null instead of
        // a handle.
        return if (snapshot != null) SnapshotHandle(snapshot) else null
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // getInt throws JSONException when "settings_version" is missing or is not a number.
        val schemaVersion = json.getInt("settings_version")
        // Only schema version 3 gets the j_2 transform; any other version is logged and falls back
        // to the a_2 transform.
        val transformer: SettingsTransform = if (schemaVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " +
                    schemaVersion +
                    ". Using default settings values.",
                null
            )
            com.appodeal.ads.utils.reflection.a_2(10)
        } else {
            io.sentry.hints.j_2(10)
        }

        // delegate must be a ServiceHolder here; both transforms receive it along with the raw
        // JSON.
        return transformer.buildFromJson(delegate as ServiceHolder, json)
    }

    /**
     * Runs every statement inside one transaction. With ABORT_TRANSACTION, the first failing
     * statement is rethrown as SQLException, which the outer catch records, so
     * setTransactionSuccessful is never reached. With SKIP_ELEMENT, the failure is recorded, the
     * loop goes on, and the transaction is still marked successful.
     */
    fun executeStatements(
        actionOnError: ErrorAction,
        vararg statements: SqlStatement,
    ): StatementsResult {
        // Starts at 1 so error messages count statements from one. It goes up after every
        // statement, whether that statement failed or was skipped.
        val index = Ref.IntRef()
            .apply { element = 1 }
        val statement = Ref.ObjectRef<SqlStatement>()
        val errors = ArrayList<StorageError>()

        var db: DbHandle? = null
        var wrappedDb: DbWrapper? = null
        try {
            // A failure to obtain the handle is caught only if it is an SQLException or
            // IllegalStateException. In that case beginTransaction is never reached and the
            // cleanup in finally is skipped because db is still null.
            val handle = (delegate as Function0<*>).invoke() as DbHandle
            db = handle
            val wrapper = DbWrapper(handle)
            wrappedDb = wrapper

            val database = handle.database
            database.beginTransaction()

            // With no statements, the transaction is marked successful with no work done, and
            // errors stays empty.
            for (stmt in statements) {
                statement.element = stmt

                try {
                    stmt.execute(wrapper)
                } catch (e: SQLException) {
                    handleStatementFailure(statement, index, statements, actionOnError, this, errors, e)
                } catch (e: IllegalStateException) {
                    handleStatementFailure(statement, index, statements, actionOnError, this, errors, e)
                }
                index.element++
            }

            database.setTransactionSuccessful()
        } catch (e: SQLException) {
            errors.add(StorageError("Error during statements execution.", e))
        } catch (e: IllegalStateException) {
            errors.add(StorageError("Error during statements execution.", e))
        } finally {
            if (db != null) {
                io.sentry.config.a_2.s(db)
            }
            wrappedDb?.close()
            if (db != null) {
                io.sentry.config.a_2.l(db)
            }
        }

        // Problems are reported only through the errors list; this method itself never signals
        // failure by throwing SQLException or IllegalStateException.
        return StatementsResult(errors, 0)
    }

    override fun get(): Any {
        // Kind 14 builds a ContextFactory from the Context held by the ValueFactory delegate.
        // Every other kind expects an x delegate, passes its dependency to Q and then returns that
        // same dependency.
        return when (kind) {
            14 -> {
                val context = (delegate as ValueFactory).instance as Context
                ContextFactory(context, WallClock(), ServiceHolder(15))
            }

            else -> {
                val dependency = (delegate as com.google.firebase.messaging.x).d as MessagingDependency
                com.facebook.appevents.g.Q(dependency)
                dependency
            }
        }
    }

    /**
     * Converts the Trace held in delegate into a TraceMetric: name, start time, duration,
     * counters, attributes and sessions.
     */
    fun build(): TraceMetric {
        val builder = TraceMetric.newBuilder()

        val trace = delegate as Trace
        builder.setName(trace.e_3)
        builder.setClientStartTimeUs(trace.l_3.b)
        builder.setDurationUs(trace.l_3.d(trace.m))
        for (counter in trace.f_3.values) {
            builder.putCounter(counter.c.get(), counter.b)
        }
        if (trace.i.isNotEmpty()) {
            for (subtrace in trace.i) {
                // Each subtrace is converted by a new kind 24 adapter, so nested traces are built
                // depth-first by the same method.
                builder.addSubtrace(AdCallbackAdapter(subtrace, 24).build())
            }
        }
        builder.putAllAttributes(trace.attributes)

        val perfSessions: List<PerfSession>
        // The session list is copied while holding its lock, leaving out null entries, so threads
        // adding sessions cannot change it during iteration.
        synchronized(trace.h) {
            val sessions = ArrayList<PerfSession>()
            for (session in trace.h) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            perfSessions = Collections.unmodifiableList(sessions)
        }
        val protoSessions = PerfSession.d(perfSessions)
        // When the conversion returns null, the metric is built with no sessions.
        if (protoSessions != null) {
            builder.addAllPerfSessions(protoSessions.asList())
        }
        return builder.build()
    }

    /**
     * Copies the held params, putting creativeData in the fourth position and keeping every other
     * field. It then posts the copy as message 1 to the handler found through source. A null
     * source throws NullPointerException at the !! operator.
     */
    override fun a(creativeData: String?, source: com.applovin.impl.sdk.ad.e?) {
        val params = delegate as com.appodeal.ads.adapters.iab.mraid.unified.a_2
        val updatedParams = com.appodeal.ads.adapters.iab.mraid.unified.a_2(
            params.b,
            params.c,
            params.d,
            creativeData,
            params.f,
            params.g,
            params.h,
            params.i,
            params.j,
            params.k,
            params.l,
            params.m
        )
        val handler = (source!!.c_3 as com.appodeal.ads.adapters.iab.unified.h).f
        handler.sendMessage(handler.obtainMessage(1, updatedParams))
    }

    /**
     * The native video and show events are accepted and ignored.
     */
    override fun onVideoPause(nativeAd: NativeAd) {
    }

    override fun onVideoPlay(nativeAd: NativeAd) {
    }

    override fun onVideoComplete(nativeAd: NativeAd) {
    }

    override fun onShow(ad: NativeAd) {
    }

    /**
     * For kind 18, prints the error code name; the text always ends with "with exception null".
     */
    override fun toString(): String {
        return when (kind) {
            18 -> "Chartboost CacheError: ${(delegate as CacheErrorCode).name} with exception null"

            else -> super.toString()
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (delegate as Continuation<Result<ConsentForm>>).resumeWith(Result.success(form.asSuccess()))
    }

    override fun onError(message: String?) {
        (delegate as TaskCompletionSource<String?>).setException(Exception(message))
    }

    override fun onAdClicked(ad: Ad) {
        (delegate as UnifiedInterstitialCallback).onAdClicked()
    }

    /**
     * The auction details are sent before onAdLoaded, so the callback already holds them when the
     * load is reported.
     */
    override fun onAdLoaded(ad: Ad, auctionInfo: AuctionInfo) {
        val adInfo = jsonObject(com.appodeal.ads.adapters.bidon.ext.b_2(auctionInfo, 1)).toString()
        val adObjectParams = BidonMappers.toImpressionLevelData(ad, null, false)
        (delegate as UnifiedInterstitialCallback).run {
            onAdditionalInfoLoaded(adInfo)
            onAdLoaded(adObjectParams)
        }
    }

    override fun onAdClosed(ad: Ad) {
        (delegate as UnifiedInterstitialCallback).onAdClosed()
    }

    override fun onAdLoadFailed(auctionInfo: AuctionInfo?, error: BidonError) {
        val callback = delegate as UnifiedInterstitialCallback
        // Auction details are forwarded only when the failure carries them; the mapped error is
        // reported in either case.
        auctionInfo?.let {
            val adInfo = jsonObject(com.appodeal.ads.adapters.bidon.ext.b_2(it, 1)).toString()
            callback.onAdditionalInfoLoaded(adInfo)
        }
        callback.onAdLoadFailed(BidonMappers.toLoadingError(error))
    }

    override fun onAdShown(ad: Ad) {
        (delegate as UnifiedInterstitialCallback).onAdShown()
    }

    override fun onAdShowFailed(error: BidonError) {
        (delegate as UnifiedInterstitialCallback).onAdShowFailed(
            ShowError.NetworkShowError.ErrorOnCallback(error.toString()))
    }

    override fun onAdExpired(ad: Ad) {
        (delegate as UnifiedInterstitialCallback).onAdExpired()
    }

    override fun onRevenuePaid(ad: Ad, adValue: AdValue) {
        // The true flag marks revenue data, unlike the load path, which passes false and no
        // AdValue.
        val adInfo = BidonMappers.toImpressionLevelData(ad, adValue, true)
        (delegate as UnifiedInterstitialCallback).onAdRevenueReceived(adInfo)
    }

    override fun onSuccess(uuid: String?) {
        (delegate as TaskCompletionSource<String?>).setResult(uuid)
    }

    /**
     * The four Moloco show callbacks cast delegate as nullable, so a null delegate makes each of
     * them a no-op.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdClicked(molocoAd)
    }

    /**
     * Stores the finished ad in the cache under its request key, replacing any ad already stored
     * for that key.
     */
    override fun onAdLoaded() {
        with(delegate as PendingAdLoad) {
            cache.loadedAds[request.key] = loadedAd
        }
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdShowSuccess(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        (delegate as InterstitialAdShowListener?)?.onAdShowFailed(molocoAdError)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdHidden(molocoAd)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        (delegate as UnifiedFullscreenAdCallback).onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        adUnitId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?,
    ) {
        (delegate as UnifiedFullscreenAdCallback).run {
            printError(message, error)
            // Each known Unity load error maps to its LoadingError; a null or unlisted error is
            // reported as null.
            onAdLoadFailed(
                when (error) {
                    UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> LoadingError.IncorrectAdunit
                    UnityAds.UnityAdsLoadError.TIMEOUT -> LoadingError.TimeoutError
                    UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> LoadingError.RequestVerificationFailed
                    UnityAds.UnityAdsLoadError.NO_FILL -> LoadingError.NoFill
                    UnityAds.UnityAdsLoadError.INTERNAL_ERROR -> LoadingError.InternalError
                    else -> null
                }
            )
        }
    }

    /**
     * Returns at once for an object CrashGuard has flagged, and passes any throwable from the body
     * to CrashGuard.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashGuard.isObjectCrashing(this)) return
        val client = delegate as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerResponse.OK -> {
                    // A RemoteException while reading the details makes the method return without
                    // writing any preference.
                    val response: ReferrerDetails = try {
                        client.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }

                    val referrerUrl = response.installReferrer

                    if (referrerUrl != null) {
                        // The referrer string is saved only when it contains "fb" or "facebook".
                        // The updated flag is set after any OK response, with or without a stored
                        // referrer.
                        if (referrerUrl.contains("fb") || referrerUrl.contains("facebook")) {
                            com.facebook.k_2.a().getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putString("install_referrer", referrerUrl)
                                .apply()
                        }
                    }

                    com.facebook.k_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }

                // An unsupported feature also sets the updated flag. SERVICE_UNAVAILABLE leaves it
                // unset, and any other code matches no branch and changes nothing.
                InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // API not available on the current Play Store app
                    com.facebook.k_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }

                InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    // Connection couldn't be established
                }
            }

            // Close the connection
            try {
                // Reached after OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE alike; an
                // exception from endConnection is swallowed.
                client.endConnection()
            } catch (_: Exception) {
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Missing banner text fields become empty strings, and a missing rating stays null.
     */
    override fun onLoad(nativePromoBanner: NativePromoBanner, nativeAd: NativeAd) {
        val nativeAdUnit = com.appodeal.ads.adapters.inmobi.native_ad.b_2(
            nativeAd,
            nativeAd.getBanner()?.title ?: "",
            nativeAd.getBanner()?.description ?: "",
            nativeAd.getBanner()?.ctaText ?: "",
            nativeAd.getBanner()?.rating?.toFloat()
        )
        (delegate as UnifiedNativeCallback).onAdLoaded(nativeAdUnit)
    }

    /**
     * Every load failure is reported as NoFill. The network's message and code are only printed.
     */
    override fun onNoAd(error: IAdLoadingError, nativeAd: NativeAd) {
        val message = error.message
        val code = error.code
        with(delegate as UnifiedNativeCallback) {
            printError(message, code)
            onAdLoadFailed(LoadingError.NoFill)
        }
    }

    /**
     * Forwards the click to the unified native callback; the NativeAd argument is not used.
     */
    override fun onClick(nativeAd: NativeAd) {
        (delegate as UnifiedNativeCallback).onAdClicked()
    }
}
