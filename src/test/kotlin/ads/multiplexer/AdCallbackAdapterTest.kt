/*
 * Robolectric tests for the AdCallbackAdapter constructors. Each constructor adapts one SDK
 * callback, async primitive or helper to the app's own types. Callback cases drive events into
 * recorders from CallRecorder and compare the ordered list of call strings. Other cases run the
 * adapter against real SQLite files, SharedPreferences, a disk store, coroutines and the main
 * Looper, then check the results.
 */
package ads.multiplexer

import adcache.LoadedAdCache
import adcache.PendingAdLoad
import adloading.AdLoadRequest
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import cacheerrors.CacheErrorCode
import com.amazon.device.ads.DTBAdSize
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Timer
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.unity3d.ads.UnityAds.UnityAdsLoadError
import crashshield.CrashGuard
import diskcache.LruDiskStore
import diskcache.StoreEntry
import diskedit.StoreEditor
import divmodel.BorderStyle
import divstorage.ErrorAction
import divviews.BorderSupport
import expressions.Expression
import expressions.ValueResolver
import factories.ValueFactory
import kotlinx.coroutines.runBlocking
import loadedads.LoadedAd
import messagingdeps.MessagingDependency
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AdUnit
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import shared.ServiceHolder
import sql.DbHandle
import sql.SqlStatement
import testutil.CallRecorder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class AdCallbackAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()

    @Test
    fun bidonInterstitialEventsReachAppodeal() {
        val adapter = AdCallbackAdapter(recorder.of<UnifiedInterstitialCallback>(), 0)
        // A price of 2000.0 becomes 2000.0 / 1000 = 2.0 in load revenue, flagged as not precise.
        val ad = Ad("bidmachine", null, AdUnit(null, null), 2000.0)
        // Auction info is emitted as JSON before the load; a failure with null auction info emits
        // only NoFill.
        adapter.onAdLoaded(ad, AuctionInfo("a1", 1.5)); adapter.onAdLoadFailed(null, BidonError.NoFill)
        // A null price floor stays null in the JSON; FillTimedOut maps to TimeoutError.
        adapter.onAdLoadFailed(AuctionInfo("a2", null), BidonError.FillTimedOut)
        // Unspecified becomes a show failure whose message is the error's name and whose code is
        // null.
        adapter.onAdShown(ad); adapter.onAdShowFailed(BidonError.Unspecified); adapter.onAdClicked(ad)
        // Paid revenue keeps its amount and currency and is marked precise.
        adapter.onAdClosed(ad); adapter.onAdExpired(ad); adapter.onRevenuePaid(ad, AdValue(0.004, "EUR"))
        assertEquals(listOf(
            """onAdditionalInfoLoaded({"auction_id":"a1","auction_pricefloor":1.5})""",
            "onAdLoaded(ImpressionLevelData(networkName=bidmachine, revenue=2.0, currency=USD, isPrecise=false))", "onAdLoadFailed(NoFill)",
            """onAdditionalInfoLoaded({"auction_id":"a2","auction_pricefloor":null})""", "onAdLoadFailed(TimeoutError)",
            "onAdShown()", "onAdShowFailed(ErrorOnCallback(errorMessage=Unspecified, code=null))", "onAdClicked()", "onAdClosed()", "onAdExpired()",
            "onAdRevenueReceived(ImpressionLevelData(networkName=bidmachine, revenue=0.004, currency=EUR, isPrecise=true))",
        ), recorder.calls)
    }

    @Test
    fun unityLoadErrorsArePrintedAndMapped() {
        val adapter = AdCallbackAdapter(recorder.of<UnifiedFullscreenAdCallback>(), 0)
        adapter.onUnityAdsAdLoaded("p")
        (UnityAdsLoadError.values().toList() + null).forEach { adapter.onUnityAdsFailedToLoad("p", it, "m") }
        // INITIALIZE_FAILED gives RequestVerificationFailed and INVALID_ARGUMENT gives
        // IncorrectAdunit; null still prints and then passes null on.
        assertEquals(listOf("onAdLoaded()",
            "printError(m, INITIALIZE_FAILED)", "onAdLoadFailed(RequestVerificationFailed)", "printError(m, INTERNAL_ERROR)", "onAdLoadFailed(InternalError)",
            "printError(m, INVALID_ARGUMENT)", "onAdLoadFailed(IncorrectAdunit)", "printError(m, NO_FILL)", "onAdLoadFailed(NoFill)",
            "printError(m, TIMEOUT)", "onAdLoadFailed(TimeoutError)", "printError(m, null)", "onAdLoadFailed(null)",
        ), recorder.calls)
    }

    /**
     * Fake install-referrer client: always ready, connects without work, records endConnection,
     * and either throws RemoteException or returns the given referrer.
     */
    private class ReferrerClient(private val referrer: String?, private val remoteFailure: Boolean) : InstallReferrerClient() {
        var ended = false
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        override fun endConnection() { ended = true }
        override fun getInstallReferrer(): ReferrerDetails =
            if (remoteFailure) throw RemoteException() else ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }

    @Test
    fun installReferrerStoresFacebookReferrersAndTheFlag() {
        // The adapter reaches SharedPreferences through this static application context.
        com.facebook.k_2.applicationContext = app
        val prefs = app.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        // Clears the prefs with a synchronous commit, optionally marks the adapter as crashed,
        // fires the setup result, then returns the sorted prefs and whether the client was ended.
        fun run(code: Int, referrer: String? = null, remoteFailure: Boolean = false, crashing: Boolean = false): String {
            prefs.edit().clear().commit()
            val client = ReferrerClient(referrer, remoteFailure)
            val adapter = AdCallbackAdapter(client, ServiceHolder(0))
            if (crashing) CrashGuard.handleThrowable(adapter, RuntimeException())
            adapter.onInstallReferrerSetupFinished(code)
            return "${prefs.all.toSortedMap()} ended=${client.ended}"
        }
        // An OK response with a matching referrer stores both the referrer and the flag, then ends
        // the connection.
        assertEquals("{install_referrer=utm_source=facebook, is_referrer_updated=true} ended=true", run(InstallReferrerResponse.OK, "utm_source=facebook"))
        assertEquals("{is_referrer_updated=true} ended=true", run(InstallReferrerResponse.OK, "utm_source=google"))
        // An unsupported feature still sets the flag, with no referrer.
        assertEquals("{is_referrer_updated=true} ended=true", run(InstallReferrerResponse.FEATURE_NOT_SUPPORTED))
        // SERVICE_UNAVAILABLE writes nothing but still ends the connection.
        assertEquals("{} ended=true", run(InstallReferrerResponse.SERVICE_UNAVAILABLE))
        // A RemoteException writes nothing and leaves the connection open.
        assertEquals("{} ended=false", run(InstallReferrerResponse.OK, remoteFailure = true))
        // After CrashGuard records a throwable for this adapter, the setup result is ignored
        // completely.
        assertEquals("{} ended=false", run(InstallReferrerResponse.OK, "facebook", crashing = true))
    }

    @Test
    fun myTargetNativeAdIsLoadedOrReportedAsNoFill() {
        val adapter = AdCallbackAdapter(recorder.of<UnifiedNativeCallback>())
        val full = NativeAd(NativePromoBanner("T", "D", "Install", 4.5))
        // Null banner text fields become empty strings, while a null rating stays null.
        val bare = NativeAd(NativePromoBanner(null, null, null, null))
        adapter.onLoad(full.getBanner()!!, full); adapter.onLoad(bare.getBanner()!!, bare)
        // A no-ad error prints its message and code 3, then maps to NoFill.
        adapter.onNoAd(object : IAdLoadingError {
            override val code = 3
            override val message = "no ad"
        }, bare)
        adapter.onClick(full)
        assertEquals(listOf(
            "onAdLoaded(b_2(nativeAd=$full, title=T, description=D, callToAction=Install, rating=4.5))",
            "onAdLoaded(b_2(nativeAd=$bare, title=, description=, callToAction=, rating=null))",
            "printError(no ad, 3)", "onAdLoadFailed(NoFill)", "onAdClicked()",
        ), recorder.calls)
    }

    @Test
    fun molocoShowEventsReachTheListenerWhenThereIsOne() {
        val ad = MolocoAd()
        val error = MolocoAdError()
        for (adapter in listOf(AdCallbackAdapter(recorder.of<InterstitialAdShowListener>(), 0), AdCallbackAdapter(null, 0))) {
            adapter.onAdShowSuccess(ad)
            adapter.onAdClicked(ad)
            adapter.onAdShowFailed(error)
            adapter.onAdHidden(ad)
        }
        // Exactly four entries come from the listener-backed adapter; the null-listener adapter
        // adds none.
        assertEquals(listOf("onAdShowSuccess($ad)", "onAdClicked($ad)", "onAdShowFailed($error)", "onAdHidden($ad)"), recorder.calls)
    }

    @Test
    fun completionsReachTheirWaiters() {
        val form = ConsentForm()
        var resumed: Result<Result<ConsentForm>>? = null
        // The continuation's value is itself a Result, so success is unwrapped twice.
        AdCallbackAdapter(Continuation<Result<ConsentForm>>(EmptyCoroutineContext) { resumed = it }, 0).onConsentFormLoadSuccess(form)
        assertSame(form, resumed!!.getOrThrow().getOrThrow())

        val success = TaskCompletionSource<String?>()
        AdCallbackAdapter(success, 0).onSuccess("uuid")
        assertEquals("uuid", success.task.result)
        val failure = TaskCompletionSource<String?>()
        // The error message becomes the message of the task's exception.
        AdCallbackAdapter(failure, 0).onError("boom")
        assertEquals("boom", failure.task.exception?.message)

        val cache = LoadedAdCache()
        val loaded = LoadedAd("ad")
        // onAdLoaded stores the loaded ad in the cache under the request's key.
        AdCallbackAdapter(PendingAdLoad(cache, AdLoadRequest("key"), loaded), 0).onAdLoaded()
        assertSame(loaded, cache.loadedAds["key"])
    }

    @Test
    fun executeStatementsAbortsOrSkipsAFailingStatement() {
        val file = app.getDatabasePath("statements.db").apply { parentFile!!.mkdirs() }
        // The UNIQUE column makes the second "a" insert fail.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE t (v TEXT UNIQUE)") }
        fun rows() = SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.rawQuery("SELECT v FROM t ORDER BY v", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        val handles = mutableListOf<DbHandle>()
        // The factory lambda opens a new handle each time it is called and records it, so the test
        // can check they were all closed.
        val adapter = AdCallbackAdapter { DbHandle(SQLiteDatabase.openOrCreateDatabase(file, null)).also { handles += it } }
        val statements = arrayOf("a", "a", "b").map { SqlStatement("INSERT INTO t VALUES (?)", it) }.toTypedArray()
        // The error names the statement by its SQL text (SqlStatement.toString) and gives its
        // position, here 2 out of 3.
        val failure = "Exception at statement 'INSERT INTO t VALUES (?)' (2 out 3)"

        // ABORT_TRANSACTION gives one general error that wraps the statement failure, and no rows
        // remain.
        val aborted = adapter.executeStatements(ErrorAction.ABORT_TRANSACTION, *statements).errors
        assertEquals(listOf("Error during statements execution." to failure), aborted.map { it.message to it.cause?.message })
        assertEquals(emptyList<String>(), rows())

        // SKIP_ELEMENT gives the statement error directly, and both other inserts are committed.
        val skipped = adapter.executeStatements(ErrorAction.SKIP_ELEMENT, *statements).errors
        assertEquals(listOf(failure), skipped.map { it.message })
        assertEquals(listOf("a", "b"), rows())
        // Two runs used two handles, and both were closed.
        assertTrue(handles.size == 2 && handles.none { it.database.isOpen })
    }

    @Test
    fun parseSettingsPicksTheTransformByVersion() {
        val adapter = AdCallbackAdapter(ServiceHolder(15), 0)
        assertTrue(adapter.parseSettings(JSONObject("""{"settings_version":3}""")).transform is io.sentry.hints.j_2)
        // Version 2 picks the other transform and also logs a message naming that version.
        assertTrue(adapter.parseSettings(JSONObject("""{"settings_version":2}""")).transform is com.appodeal.ads.utils.reflection.a_2)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").single().msg.contains("settings version 2."))
        assertThrows(JSONException::class.java) { adapter.parseSettings(JSONObject("{}")) }
    }

    @Test
    fun buildTurnsATraceIntoAMetric() {
        val hits = Counter("hits").apply { c.set(3) }
        // Timers at 150 and 170 give a subtrace duration of 20.
        val sub = Trace("sub", Timer(150), Timer(170))
        // Timers at 100 and 400 give a duration of 300; the null session is dropped from the ids.
        val trace = Trace("main", Timer(100), Timer(400), mapOf("hits" to hits), listOf(sub), mapOf("k" to "v"), listOf(PerfSession("s1"), null))
        assertEquals(
            TraceMetric("main", 100, 300, mapOf("hits" to 3L),
                listOf(TraceMetric("sub", 150, 20, emptyMap(), emptyList(), emptyMap(), emptyList())), mapOf("k" to "v"), listOf("s1")),
            AdCallbackAdapter(trace, 24).build(),
        )
    }

    @Test
    fun commitAndGetCommitsAndReadsTheEntry() {
        val store = LruDiskStore(app.cacheDir)
        val entry = StoreEntry(store.directory, "k").apply { dirtyFile.writeText("v") }
        val snapshot = AdCallbackAdapter(StoreEditor(store, entry), 0).commitAndGet()
        assertEquals("v", String(snapshot!!.bytes))
        // After the commit the store returns the same entry object for the key.
        assertSame(entry, store.get("k"))
        // An entry with no dirty file written commits to null.
        assertNull(AdCallbackAdapter(StoreEditor(store, StoreEntry(store.directory, "none")), 0).commitAndGet())
    }

    @Test
    fun amazonBidIsKeptOnceLoadedAndConsentIsAsked() = runBlocking {
        val adapter = AdCallbackAdapter(null, 0)
        val size = DTBAdSize(320, 50, "slot")
        // A timeout of 0 gives null.
        assertNull(adapter.loadAmazonBid(size, 0))
        assertEquals(size to "slot", adapter.loadAmazonBid(size, 1000))
        // A later call with a different size still returns the first size and slot.
        assertEquals(size to "slot", adapter.loadAmazonBid(DTBAdSize(300, 250, "other"), 1000))
        val consent = AdCallbackAdapter(ConsentManager(), com.appodeal.ads.context.h()).requestConsentInfo("t", true, "s", "k")
        // Without a consent service the result fails with this message.
        assertEquals("No consent service", consent.exceptionOrNull()?.message)
        assertTrue(ConsentManager.lastParameters.toString().startsWith("ConsentUpdateRequestParametersAsync(consentToken=t, paid=true, sessionId=s, segKey=k,"))
    }

    @Test
    fun applyShadowRaisesOnlyViewsWithAnEnabledPlainShadow() {
        val resolver = ValueResolver(mapOf("on" to true, "off" to false))
        val view = View(app)
        // Sets the elevation to 9 first, so a result of 0 shows that applyShadow reset it.
        fun elevation(border: BorderStyle?) = view.apply { elevation = 9f; AdCallbackAdapter.applyShadow(this, border, resolver) }.elevation
        val raised = app.resources.getDimension(com.yandex.mobile.ads.R.dimen.div_shadow_elevation)
        val on = BorderStyle(hasShadow = Expression.Variable("on"))
        assertEquals(raised, elevation(on), 0f)
        // A null border, a disabled shadow, or a shadow with custom params all give an elevation
        // of 0.
        for (border in listOf(null, BorderStyle(hasShadow = Expression.Variable("off")),
            BorderStyle(hasShadow = Expression.Constant(true), shadowParams = "custom"))) {
            assertEquals(0f, elevation(border), 0f)
        }
        var applied: List<Any?>? = null
        val own = object : View(app), BorderSupport {
            override fun applyBorder(view: View, border: BorderStyle?, resolver: ValueResolver) { applied = listOf(view, border, resolver) }
        }
        // A BorderSupport view receives applyBorder with the same arguments, and its elevation is
        // left at 0.
        AdCallbackAdapter.applyShadow(own, on, resolver)
        assertEquals(listOf(own, on, resolver, 0f), applied!! + own.elevation)
    }

    @Test
    fun getToStringAndCreativeUpdate() {
        val a = AdCallbackAdapter(ValueFactory(app), 14)
        assertSame(app, (a.get() as transportctx.ContextFactory).context)
        // Kind 14 builds a new ContextFactory on every get.
        assertNotSame(a.get(), a.get())
        val dependency = MessagingDependency()
        assertSame(dependency, AdCallbackAdapter(com.google.firebase.messaging.x(dependency), 3).get())
        // Getting the messaging dependency also records it in this static field.
        assertSame(dependency, com.facebook.appevents.g.last)

        assertEquals("Chartboost CacheError: NO_AD_FOUND with exception null", AdCallbackAdapter(CacheErrorCode.NO_AD_FOUND).toString())

        val posted = mutableListOf<Pair<Int, Any?>>()
        // Records each posted message's what and obj on the main Looper.
        val handler = Handler(Looper.getMainLooper()) { posted += it.what to it.obj; true }
        val params = com.appodeal.ads.adapters.iab.mraid.unified.a_2(1, 2, 3, "old", 5, 6, 7, 8, 9, 10, 11, 12)
        AdCallbackAdapter(params, 0).a("new", com.applovin.impl.sdk.ad.e(com.appodeal.ads.adapters.iab.unified.h(handler)))
        // Robolectric's main Looper runs queued messages only when idled, so posted stays empty
        // until this call.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one message with what 1, carrying a copy of the params whose e is "new".
        assertEquals(listOf(1 to params.copy(e = "new")), posted)
    }
}
