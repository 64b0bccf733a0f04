/*
 * Robolectric tests for the many AdEventRouter constructors. Each constructor wraps one ad SDK
 * listener, network helper or config reader. CallRecorder hands out recording proxies of callback
 * interfaces, and every invocation is appended to one shared list as a string. So each test fires
 * events, then compares the whole ordered list, which checks both the mapping and the order. Later
 * tests cover server-config parsing against static holders, HTTP retry against a local HttpServer,
 * and the settings URL builder.
 */
package ads.callback.router

import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.Appodeal
import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.d2_2
import com.appodeal.ads.k5_2
import com.appodeal.ads.l0_2
import com.appodeal.ads.m5_2
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.network.IndexProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.segments.d
import com.appodeal.ads.segments.i
import com.appodeal.ads.segments.l_2
import com.appodeal.ads.segments.n_2
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.utils.session.Session
import com.appodeal.ads.utils.session.SessionState
import com.appodeal.ads.utils.session.k_2
import com.appodeal.ads.w1_2
import com.appodeal.ads.x6_2
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBNativeHandler
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.sun.net.httpserver.HttpServer
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import io.bidmachine.banner.BannerSize
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testutil.CallRecorder

/**
 * JUnit makes a fresh instance for every test, so recorder, seen and server start empty each time,
 * while the static objects set in some tests keep their values.
 */
@RunWith(RobolectricTestRunner::class)
class AdEventRouterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()
    /**
     * A getter rather than a stored copy, so each read sees every call recorded so far.
     */
    private val calls get() = recorder.calls
    /**
     * Builds the ImpressionLevelData a router is expected to emit, always in USD; precise is false
     * when the router derived the amount from a bid price.
     */
    private fun revenue(network: String, amount: Double, precise: Boolean) = ImpressionLevelData(network, amount, "USD", precise)
    /**
     * Created lazily by serve, so tests that never serve leave it null.
     */
    private var server: HttpServer? = null
    /**
     * Collects one "If-None-Match|If-Modified-Since" pair per request received; a missing header
     * shows as null.
     */
    private val seen = mutableListOf<String>()

    /**
     * Stops the server with no grace delay; the safe call covers tests that never started one.
     */
    @After
    fun stopServer() { server?.stop(0) }

    @Test
    fun mobileFuseReportsRevenueBeforeTheLoadAndMapsErrors() {
        // A winning bid of 2.0 is treated as a per-thousand price, so the expected revenue is 2.0
        // / 1000 = 0.002, flagged as not precise.
        val interstitial = AdEventRouter(
            com.appodeal.ads.adapters.mobilefuse.interstitial.b_2(MobileFuseInterstitialAd().apply { winningBidPrice = 2.0 }),
            recorder.of<UnifiedInterstitialCallback>()
        )
        // Rendered maps to onAdShown; loaded emits the revenue first and then onAdLoaded carrying
        // the same data.
        interstitial.onAdLoaded(); interstitial.onAdRendered(); interstitial.onAdClicked(); interstitial.onAdClosed()
        // A runtime error prints code 2 and becomes a show failure that carries the message and
        // code; a load error prints code 1 and becomes InternalError.
        interstitial.onAdError(AdError.AD_RUNTIME_ERROR); interstitial.onAdError(AdError.AD_LOAD_ERROR)
        val rewarded = AdEventRouter(com.appodeal.ads.adapters.mobilefuse.rewarded.b_2(MobileFuseRewardedAd()), recorder.of<UnifiedRewardedCallback>())
        // For rewarded ads, a reward becomes onAdFinished and no-fill becomes NoFill with no
        // printError.
        rewarded.onAdRendered(); rewarded.onUserEarnedReward(); rewarded.onAdExpired(); rewarded.onAdNotFilled()
        val banner = MobileFuseBannerAd(context).apply { winningBidPrice = 2.0 }
        // This overload takes the callback first and the banner second; its onAdRendered is
        // expected to record nothing.
        val mrec = AdEventRouter(recorder.of<UnifiedMrecCallback>(), banner)
        mrec.onAdLoaded(); mrec.onAdRendered(); mrec.onAdNotFilled()
        val earned = revenue("mobilefuse", 0.002, false)
        // The whole list is checked in order, so a dropped, doubled or reordered callback fails
        // the test.
        assertEquals(listOf(
            "onAdRevenueReceived($earned)", "onAdLoaded($earned)", "onAdShown()", "onAdClicked()", "onAdClosed()",
            "printError(Ad failed while showing, 2)", "onAdShowFailed(ErrorOnCallback(errorMessage=Ad failed while showing, code=2))",
            "printError(Ad failed to load, 1)", "onAdLoadFailed(InternalError)",
            "onAdShown()", "onAdFinished()", "onAdExpired()", "onAdLoadFailed(NoFill)",
            "onAdRevenueReceived($earned)", "onAdLoaded($banner, $earned)", "onAdLoadFailed(NoFill)"
        ), calls)
    }

    @Test
    fun levelPlayBannerAndMrecReportLoadsFailuresClicksAndDisplays() {
        // Revenue of 0.2 is passed through unchanged and marked precise, unlike the bid-derived
        // amounts.
        val info = LevelPlayAdInfo(0.2)
        val bannerView = LevelPlayBannerAdView(context, LevelPlayAdSize(50))
        // A banner view made with LevelPlayAdSize(50) is expected to report height 50 in
        // onAdLoaded.
        val banner = AdEventRouter(recorder.of<UnifiedBannerCallback>(), bannerView)
        // Code 509 is expected to map to NoFill after the message and code are printed.
        banner.onAdLoaded(info); banner.onAdClicked(info); banner.onAdLoadFailed(LevelPlayAdError(509, "no fill"))
        // The mrec view has no size, and the mrec onAdLoaded takes only the view and the revenue.
        val mrecView = LevelPlayBannerAdView(context, null)
        val mrec = AdEventRouter(recorder.of<UnifiedMrecCallback>(), mrecView)
        // onAdDisplayed on the mrec emits a second onAdRevenueReceived, which is the third entry
        // of that group.
        mrec.onAdLoaded(info); mrec.onAdDisplayed(info)
        // Load code 1 maps to InternalError; a display failure keeps its message and code in
        // ErrorOnCallback.
        mrec.onAdLoadFailed(LevelPlayAdError(1, "broken")); mrec.onAdDisplayFailed(info, LevelPlayAdError(2, "hidden"))
        val paid = revenue("level_play", 0.2, true)
        assertEquals(listOf(
            "onAdRevenueReceived($paid)", "onAdLoaded($bannerView, 50, $paid)", "onAdClicked()", "printError(no fill, 509)", "onAdLoadFailed(NoFill)",
            "onAdRevenueReceived($paid)", "onAdLoaded($mrecView, $paid)", "onAdRevenueReceived($paid)",
            "printError(broken, 1)", "onAdLoadFailed(InternalError)", "printError(hidden, 2)", "onAdShowFailed(ErrorOnCallback(errorMessage=hidden, code=2))"
        ), calls)
    }

    @Test
    fun yandexLoadersForwardThenDetachAndBannersNeedASize() {
        val bannerView = BannerAdView(context, BannerAdSize(50))
        val banner = AdEventRouter(recorder.of<UnifiedBannerCallback>(), bannerView)
        // The impression's 0.7 becomes precise revenue, reported after the load and before the
        // click.
        banner.onAdLoaded(); banner.onImpression(ImpressionData(0.7)); banner.onAdClicked()
        // A banner without a size is expected to fail with IncorrectAdunit instead of loading.
        AdEventRouter(recorder.of<UnifiedBannerCallback>(), BannerAdView(context, null)).onAdLoaded()
        val mrecView = BannerAdView(context, null)
        val mrec = AdEventRouter(recorder.of<UnifiedMrecCallback>(), mrecView)
        // An mrec needs no size; load error code 4 maps to NoFill.
        mrec.onAdLoaded(); mrec.onAdFailedToLoad(AdRequestError(4, "empty"))
        val interstitialAdapter = com.appodeal.ads.adapters.yandex.interstitial.a_2()
        val interstitialLoader = InterstitialAdLoader()
        val interstitialAd = InterstitialAd()
        // The outer router (kind 18) wraps the loader and an inner router (kind 21) that holds the
        // adapter and the callback; only the outer one is registered as the loader's listener.
        val interstitial = AdEventRouter(18, AdEventRouter(21, interstitialAdapter, recorder.of<UnifiedInterstitialCallback>()), interstitialLoader)
        interstitialLoader.setAdLoadListener(interstitial)
        // A successful load is expected to store the ad in the adapter's b field and call
        // onAdLoaded() with no arguments.
        interstitial.onAdLoaded(interstitialAd)
        val rewardedLoader = RewardedAdLoader()
        // Same nesting for rewarded ads with kinds 20 and 23; the test fires only a failure
        // through it.
        val rewarded = AdEventRouter(20, AdEventRouter(23, com.appodeal.ads.adapters.yandex.rewarded_video.a_2(), recorder.of<UnifiedRewardedCallback>()), rewardedLoader)
        rewardedLoader.setAdLoadListener(rewarded)
        rewarded.onAdFailedToLoad(AdRequestError(1, "internal"))
        val nativeLoader = NativeAdLoader()
        // Kind 19 forwards the loaded native ad straight to the recorded object.
        val native = AdEventRouter(19, recorder.of<com.appodeal.ads.adapters.bidmachine.native_ad.a_2>(), nativeLoader)
        nativeLoader.setNativeAdLoadListener(native)
        val nativeAd = NativeAd().also { native.onAdLoaded(it) }
        // The unsized banner contributes a single IncorrectAdunit entry, with no load and no
        // printError.
        assertEquals(listOf(
            "onAdLoaded($bannerView, 50)", "onAdRevenueReceived(${revenue("yandex", 0.7, true)})", "onAdClicked()", "onAdLoadFailed(IncorrectAdunit)",
            "onAdLoaded($mrecView)", "printError(empty, 4)", "onAdLoadFailed(NoFill)",
            "onAdLoaded()", "printError(internal, 1)", "onAdLoadFailed(InternalError)", "onAdLoaded($nativeAd)"
        ), calls)
        assertEquals(interstitialAd, interstitialAdapter.b)
        // Every loader's listener is null after one event, whether that event was a success or a
        // failure.
        assertNull(interstitialLoader.listener); assertNull(rewardedLoader.listener); assertNull(nativeLoader.listener)
    }

    @Test
    fun mintegralMrecAndNativeAdsReachTheirCallbacks() {
        val view = MBBannerView(context)
        val mrec = AdEventRouter(recorder.of<UnifiedMrecCallback>(), view)
        // Passing null as the SDK argument still loads the router's own view; a failure message is
        // printed with a null code and mapped to NoFill.
        mrec.onLoadSuccessed(null); mrec.onClick(null); mrec.onLoadFailed(null, "timeout")
        val native = AdEventRouter(recorder.of<UnifiedNativeCallback>(), MBNativeHandler())
        // Two campaigns are expected to give two onAdLoaded entries; a rating of 0.0 becomes null
        // and 4.5 is kept.
        native.onAdLoaded(listOf(Campaign("One", "First", "Get", "icon1", 0.0), Campaign("Two", "Second", "Buy", "icon2", 4.5)), 0)
        native.onAdLoadError("none")
        // The first four entries are compared exactly; the two native entries are matched only on
        // their listed fields.
        assertEquals(listOf("onAdLoaded($view)", "onAdClicked()", "printError(timeout, null)", "onAdLoadFailed(NoFill)"), calls.take(4))
        assertTrue(calls[4], calls[4].contains("title=One, description=First, callToAction=Get, mediaAssets=MediaAssets(icon=Remote(url=icon1)), rating=null)"))
        assertTrue(calls[5], calls[5].endsWith("callToAction=Buy, mediaAssets=MediaAssets(icon=Remote(url=icon2)), rating=4.5))"))
        assertEquals(listOf("printError(none, null)", "onAdLoadFailed(NoFill)"), calls.drop(6))
    }

    @Test
    fun unityBannerReportsOnlyTheFirstOutcomeAndMapsErrorCodes() {
        // A 320x50 size is expected to report height 50.
        val view = BannerView(context, UnityBannerSize(320, 50))
        // This router is built from the callback alone, and each event supplies the view.
        val loaded = AdEventRouter(recorder.of<UnifiedBannerCallback>())
        // The failure after the successful load records nothing, but the later click still reaches
        // onAdClicked.
        loaded.onBannerLoaded(view); loaded.onBannerFailedToLoad(view, null); loaded.onBannerClick(view)
        // Each code fails first and then loads; the load is ignored. NO_FILL maps to NoFill and
        // WEBVIEW_ERROR to InternalError.
        for (code in listOf(BannerErrorCode.NO_FILL, BannerErrorCode.WEBVIEW_ERROR)) {
            val failed = AdEventRouter(recorder.of<UnifiedBannerCallback>())
            failed.onBannerFailedToLoad(view, BannerErrorInfo("failed", code)); failed.onBannerLoaded(view)
        }
        // A null error info is expected to give NoFill with no printError.
        AdEventRouter(recorder.of<UnifiedBannerCallback>()).onBannerFailedToLoad(view, null)
        assertEquals(listOf(
            "onAdLoaded($view, 50)", "onAdClicked()", "printError(failed, NO_FILL)", "onAdLoadFailed(NoFill)",
            "printError(failed, WEBVIEW_ERROR)", "onAdLoadFailed(InternalError)", "onAdLoadFailed(NoFill)"
        ), calls)
    }

    @Test
    fun bidMachineBannerReportsRevenueSizeFailuresClicksAndExpiry() {
        // An auction result of 2.0 becomes 2.0 / 1000 = 0.002 in revenue that is not precise.
        val view = io.bidmachine.banner.BannerView(context).apply { auctionResult = AuctionResult(2.0) }
        // Kind 5 with Size_300x250 is expected to report a height of 250.
        val banner = AdEventRouter(5, recorder.of<UnifiedBannerCallback>(), BannerSize.Size_300x250)
        banner.onAdLoaded(view); banner.onAdClicked(view); banner.onAdExpired(view)
        // Code 103 maps to NoFill; show-failure code 7 keeps its message and code.
        banner.onAdLoadFailed(view, BMError(103, "no fill")); banner.onAdShowFailed(view, BMError(7, "hidden"))
        val earned = revenue("bidmachine", 0.002, false)
        assertEquals(listOf(
            "onAdRevenueReceived($earned)", "onAdLoaded($view, 250, $earned)", "onAdClicked()", "onAdExpired()",
            "printError(no fill, 103)", "onAdLoadFailed(NoFill)",
            "printError(hidden, 7)", "onAdShowFailed(ErrorOnCallback(errorMessage=hidden, code=7))"
        ), calls)
    }

    @Test
    fun amazonResultsResumeTheWaitingCallerWithTheSlot() = runBlocking {
        val response = DTBAdResponse()
        // The router resumes the continuation inside the suspend block, so the coroutine returns
        // at once with the pair.
        val success = suspendCancellableCoroutine<Pair<String, DTBAdResponse>> { AdEventRouter(1, it, DTBAdSize(320, 50, "slot-1")).onSuccess(response) }
        val error = com.amazon.device.ads.AdError(3, "no fill")
        // A failure resumes normally with the error as the pair's second value; it does not throw.
        val failure = suspendCancellableCoroutine<Pair<String, com.amazon.device.ads.AdError>> { AdEventRouter(1, it, DTBAdSize(320, 50, "slot-2")).onFailure(error) }
        assertEquals(Pair("slot-1", response), success)
        assertEquals(Pair("slot-2", error), failure)
    }

    @Test
    fun mediationParamsAndInitializationReadTheirHolders() {
        val sessions = k_2()
        val restricted = l0_2()
        val params = AdEventRouter(restricted, sessions)
        // No session state has been set yet, so the session id is null.
        assertNull(params.getSessionId())
        // The id is read again after the state is set, so the router must read the holder on every
        // call rather than keep a copy.
        sessions.a.state = SessionState(Session("s-9"))
        // These are static holders, and the values written here stay set after this test ends.
        Appodeal.framework = "flutter"; Appodeal.engine = "3.2"; Appodeal.segment = 4L
        com.appodeal.ads.f1.a = JSONObject("{\"t\":1}"); w1_2.a = true
        // The token is compared through its JSON text.
        assertEquals(listOf("s-9", "flutter", "3.2", 4L, "{\"t\":1}", true),
            listOf(params.getSessionId(), params.getFramework(), params.getFrameworkVersion(), params.getSegmentId(), params.getToken().toString(), params.isTestMode()))
        // Restricted data must be the same instance that was passed to the constructor.
        assertSame(restricted, params.getRestrictedData())

        val results = mutableListOf<Result<Unit>>()
        // A plain Continuation records every Result it gets, so both routers can share it.
        val continuation = Continuation<Unit>(EmptyCoroutineContext) { results += it }
        // Kind 9 with its own AtomicBoolean: the first outcome resumes the continuation and a
        // later one is dropped.
        val finished = AdEventRouter(9, AtomicBoolean(false), continuation)
        finished.onInitializationFinished(); finished.onInitializationFailed(LoadingError.InternalError)
        val failed = AdEventRouter(9, AtomicBoolean(false), continuation)
        failed.onInitializationFailed(LoadingError.NoFill); failed.onInitializationFinished()
        // Finished gives Success(Unit); a NoFill failure gives an IllegalStateException whose
        // message is the error's name.
        assertEquals("[Success(kotlin.Unit), Failure(java.lang.IllegalStateException: NoFill)]", "$results")
    }

    @Test
    fun clicksReachTheirHandlersAndNativeClicksListMissingViews() {
        // Kind 6 over an MRAID wrapper: f(null), b() and a() are expected to record
        // onAdClicked(null), clickHandled() and clickHandleError() in that order.
        val mraid = AdEventRouter(com.appodeal.ads.adapters.iab.mraid.unified.f(recorder.of<UnifiedAdCallback>()), recorder.of<n1.c>(), 6)
        mraid.f(null); mraid.b(); mraid.a()
        // Kind 7 over a VAST wrapper is expected to produce the same three entries.
        val vast = AdEventRouter(7, recorder.of<com.explorestack.iab.vast.activity.r_2>(), com.appodeal.ads.adapters.iab.vast.unified.b_2(recorder.of<UnifiedAdCallback>()))
        vast.f(null); vast.b(); vast.a()
        assertEquals(List(2) { listOf("onAdClicked(null)", "clickHandled()", "clickHandleError()") }.flatten(), calls)

        // Both hooks append to the recorded list itself, so their order relative to the earlier
        // entries can be checked.
        val ad = k5_2().apply { d_3 = { calls += "hook" }; f = { calls += "handled" } }
        // Only the title and media views are set; the other views are left unset.
        val view = NativeAdView(context).apply { titleView = android.view.View(context); mediaView = android.view.View(context) }
        val native = AdEventRouter(1, ad, view)
        // The reported list is static and shared, so it is cleared before this test acts.
        k5_2.reported.clear()
        // a() then b() are expected to run the d_3 hook and then f, and to set g.
        native.a(); native.b()
        assertTrue(ad.g)
        assertEquals(listOf("hook", "handled"), calls.drop(6))
        // The first reported list names the views left unset, in a fixed order; the second names
        // the two views that were set.
        assertEquals(listOf(listOf("DescriptionView", "CallToActionView", "IconView", "AdAttributionView"), listOf("TitleView", "MediaView")), k5_2.reported)
    }

    @Test
    fun serverConfigAppliesEachRule() {
        // The device fields are given prior values, so the test can see which keys overwrite them
        // and which leave them alone.
        val device = d2_2.a().apply { f = 1f; h = "Berlin"; d = "DE" }
        m5_2.d = false
        // Baselines for the run and change counters, since their values carry over from earlier
        // tests.
        val restarts = w1_2.runs
        val changes = l_2.changes
        // A pending entry for placement "main" is queued before the config is applied.
        val pending = x6_2("main").also { d.d.add(it) }
        // The existing "main" placement carries f_3 = 42, so the test can check that the pending
        // entry is linked to that object.
        d.b["main"] = com.appodeal.ads.segments.c("main").apply { f_3 = 42L }
        // Keys: clear_last_index gives removeIndex(); ad_box_size goes to m5_2.b; for_kids going
        // from false to true bumps w1_2.runs by one.
        AdEventRouter(25, context, recorder.of<IndexProvider>()).applyServerConfig(JSONObject("""{"clear_last_index": true,
            "app_data": {"ad_box_size": 3}, "for_kids": true,
            "user_data": {"user_settings": {"lat": -1, "lon": -74.5, "city": null, "zip": "10115"}, "ip": "1.2.3.4", "country_id": null, "inapp_amount": 4.99},
            "active_segment": {"id": 7}, "segments": [{"id": 8}], "placements": [{"name": "main"}]}"""))
        assertEquals(listOf("removeIndex()"), calls)
        assertEquals(listOf(3, true, restarts + 1), listOf(m5_2.b, m5_2.d, w1_2.runs))
        // lat -1 and the null city and country_id keep the old f, h and d values, while lon, zip
        // and ip overwrite g, i and b.
        assertEquals(listOf(1f, -74.5f, "Berlin", "10115", "1.2.3.4", "DE"), listOf(device.f, device.g, device.h, device.i, device.b, device.d))
        // In-app amount 4.99 is stored as a float, with its flag set to true.
        assertEquals(listOf(4.99f, true), listOf(i.c_3!!.a, i.c_3!!.b))
        // The active segment's id 7 is applied, c ends empty and l_2.changes goes up by exactly
        // one.
        assertEquals(listOf(7L, true, changes + 1), listOf(n_2.f!!.a, n_2.c.isEmpty(), l_2.changes))
        // The pending entry's m is the "main" placement object, still carrying 42, and its n is
        // null.
        assertEquals(listOf(d.b["main"], null, 42L), listOf(pending.a.m, pending.a.n, pending.a.m!!.f_3))
    }

    @Test
    fun serverConfigWithoutAContextSkipsTheBoxSizeAndABadPlacementKeepsWhatWasApplied() {
        // for_kids is already true here, so setting it again must not start another run.
        m5_2.b = 0; m5_2.d = true
        val restarts = w1_2.runs
        // Kind 25 with a null context must leave m5_2.b at 0; in-app amount 0 gives 0f and false.
        AdEventRouter(25, null, recorder.of<IndexProvider>()).applyServerConfig(JSONObject("""{"app_data": {"ad_box_size": 5},
            "for_kids": true, "user_data": {"inapp_amount": 0}, "placements": [{"name": "side"}, 5]}"""))
        // The one-argument router gets segments whose first element is not an object; the test
        // still expects segment id 10 to be applied.
        AdEventRouter(context).applyServerConfig(JSONObject("""{"segments": [1, {"id": 10}]}"""))
        assertEquals(listOf(0, restarts, 0f, false, 10L), listOf(m5_2.b, w1_2.runs, i.c_3!!.a, i.c_3!!.b, n_2.f!!.a))
        // "side" was added before the number 5 made the placements loop fail, and it stays added.
        assertTrue(d.b.containsKey("side"))
        // That failure is expected to be logged under the Appodeal tag as a JSONException.
        assertTrue(ShadowLog.getLogsForTag("Appodeal").any { it.throwable is org.json.JSONException })
    }

    /**
     * Registers a handler for one path on a loopback server that is started lazily. Port 0 lets
     * the system pick a free port, and the cached thread pool keeps a slow handler from holding up
     * other requests.
     */
    private fun serve(path: String, status: Int, body: String = "", delayMs: Long = 0) {
        val server = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.executor = Executors.newCachedThreadPool(); it.start(); server = it
        }
        server.createContext(path) { exchange ->
            seen += "${exchange.requestHeaders.getFirst("If-None-Match")}|${exchange.requestHeaders.getFirst("If-Modified-Since")}"
            Thread.sleep(delayMs)
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no response body, which the 204 and 304
            // cases need; otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * serve must have run first, because the URL needs the server's port. With z.f(timeoutMs, 1,
     * 1f) the retry tests below see one retry and the timeout doubling, for example 2000 to 4000.
     */
    private fun request(path: String, timeoutMs: Int = 2000, retryServerErrors: Boolean = false) =
        z.o_2("http://127.0.0.1:${server!!.address.port}$path", z.f(timeoutMs, 1, 1f), retryServerErrors)

    /**
     * A single network router serves every HTTP test in this class.
     */
    private val network = AdEventRouter(u6.d())

    @Test
    fun executeWithRetrySendsConditionalHeadersAndReadsBodies() {
        serve("/ok", 200, "hello"); serve("/empty", 204); serve("/cached", 304)
        // A cache entry with ETag tag-1 and time 1000 ms must produce If-None-Match and an
        // If-Modified-Since holding that time as an HTTP date.
        val ok = request("/ok").apply { cacheEntry = z.b(null, "tag-1", 1000L) }
        val cached = request("/cached").apply { cacheEntry = z.b("old".toByteArray(), null, 0L) }
        assertEquals("hello", String(network.executeWithRetry(ok).b!!))
        // Checked right after the first request, before the other two requests add to seen.
        assertEquals(listOf("tag-1|Thu, 01 Jan 1970 00:00:01 GMT"), seen)
        // A 204 gives an empty byte array, not null.
        assertEquals(0, network.executeWithRetry(request("/empty")).b!!.size)
        val notModified = network.executeWithRetry(cached)
        // For 304, the status is kept, c is set, and the body is the cached "old" bytes.
        assertEquals(listOf(304, true, "old"), listOf(notModified.a, notModified.c, String(notModified.b!!)))
    }

    @Test
    fun executeWithRetryRetriesUntilThePolicysLimitAndThrowsOtherwise() {
        // The slow path answers after 600 ms, which is longer than the 150 ms timeout used below.
        serve("/server", 503, "down"); serve("/client", 404, "gone"); serve("/slow", 200, "late", delayMs = 600)
        for (code in listOf(401, 403)) {
            serve("/$code", code, "no")
            // 401 and 403 are both handled as auth failures: one retry at 2000 ms, then giving up
            // at 4000 ms and throwing z.a_2.
            assertEquals(listOf("auth-retry [timeout=2000]", "auth-timeout-giveup [timeout=4000]"), markers<z.a_2>(request("/$code")))
        }
        // A 503 is retried only when the request allows server-error retries.
        assertEquals(listOf("server-retry [timeout=2000]", "server-timeout-giveup [timeout=4000]"), markers<z.a_2>(request("/server", retryServerErrors = true)))
        // Without that flag the same 503 throws at once and leaves no markers.
        assertEquals(emptyList<String>(), markers<z.a_2>(request("/server")))
        // A 404 throws z.e, and its a field holds the response whose a is the status code.
        assertEquals(404, assertThrows<z.e> { network.executeWithRetry(request("/client")) }.a!!.a)
        // A 150 ms timeout against a 600 ms delay times out twice, at 150 then 300 ms, and throws
        // z.y.
        assertEquals(listOf("socket-retry [timeout=150]", "socket-timeout-giveup [timeout=300]"), markers<z.y>(request("/slow", timeoutMs = 150)))
        // A URL with no scheme fails before any request, with the message naming the URL.
        val bad = assertThrows<RuntimeException> { network.executeWithRetry(z.o_2("no-scheme", z.f(100, 1, 1f))) }
        assertEquals("Bad URL no-scheme", bad.message)
    }

    /**
     * Reified wrapper so callers give the exception type as a type argument and get back the typed
     * throwable.
     */
    private inline fun <reified T : Throwable> assertThrows(crossinline block: () -> Unit): T =
        org.junit.Assert.assertThrows(T::class.java) { block() }

    /**
     * Runs the request expecting T, then returns the markers the request recorded along the way.
     */
    private inline fun <reified T : Throwable> markers(request: z.o_2) = request.also { assertThrows<T> { network.executeWithRetry(it) } }.markers

    @Test
    fun settingsUrlCarriesTheAppIdAndVersions() {
        // Versions("2.1", "42") becomes display_version=2.1 and build_version=42; every colon in
        // the app id becomes %3A.
        val router = AdEventRouter(z7.b_2("1:99:android:ab", z7.Versions("2.1", "42")), Dispatchers.IO)
        assertEquals(
            "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/1%3A99%3Aandroid%3Aab/settings?build_version=42&display_version=2.1",
            AdEventRouter.buildSettingsUrl(router).toString()
        )
    }
}
