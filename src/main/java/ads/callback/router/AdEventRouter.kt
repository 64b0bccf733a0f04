/*
 * Turns events from several ad SDKs into the unified banner, MREC, interstitial, rewarded and
 * native callbacks, and also parses server settings, runs HTTP requests with retries and builds a
 * settings URL, all in one class. Each constructor fixes an integer kind, and every callback
 * branches on that kind to decide how target and secondary are cast and which path runs. A
 * callback fired on a router built for another kind therefore fails with a ClassCastException.
 * Network errors are mapped into LoadingError or ShowError values before they are forwarded, and
 * revenue is reported before the matching load callback. One-shot listeners resume a continuation,
 * guarded by an AtomicBoolean where both success and failure can arrive, while executeWithRetry
 * creates kind 3 routers that carry a retry label and the error to throw.
 */
package ads.callback.router

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View

import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.Appodeal
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.RestrictedData
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.bidmachine.BidMachineNetwork
import com.appodeal.ads.d2_2
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.f1
import com.appodeal.ads.k5_2
import com.appodeal.ads.l0_2
import com.appodeal.ads.m5_2
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.network.IndexProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.o2_2
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.utils.Log
import com.appodeal.ads.w1_2
import com.appodeal.ads.x6_2
import com.explorestack.iab.vast.activity.r_2
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import io.bidmachine.banner.BannerListener
import io.bidmachine.banner.BannerSize
import io.bidmachine.utils.BMError

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

import z.c0
import z.y
import z.z_2

/**
 * Shared listener/helper whose behaviour is selected by [kind]; [target] and [secondary]
 * hold the objects the selected behaviour works on.
 */
class AdEventRouter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val secondary: Any?
) : z.h, BannerListener, com.appodeal.ads.adapters.iab.utils.b_2, LevelPlayBannerAdViewListener, DTBAdCallback,
    BannerAdListener, NativeListener.NativeAdListener, MobileFuseInterstitialAd.Listener, MobileFuseBannerAd.Listener,
    MobileFuseRewardedAd.Listener, BannerView.IListener, BannerAdEventListener, InterstitialAdLoadListener,
    NativeAdLoadListener, RewardedAdLoadListener, com.appodeal.ads.utils.l_2, AdNetworkMediationParams,
    AdNetworkInitializationListener {

    /**
     * Passes the caller's kind through unchanged and swaps the argument order into target and
     * secondary; a() and b() cast target to n1.c only for kind 6, so this constructor is meant to
     * be used with that kind.
     */
    constructor(secondary: Any?, target: n1.c, kind: Int) : this(kind, target, secondary) {
    }

    /**
     * Kind 0 holder for buildSettingsUrl, which reads target as the z7.b_2 application info; no
     * shown method reads the dispatcher stored in secondary.
     */
    constructor(appInfo: z7.b_2, blockingDispatcher: CoroutineContext) : this(0, appInfo, blockingDispatcher) {
    }

    /**
     * Kind 25 instance for applyServerConfig: target is the Context and secondary is the
     * IndexProvider read from the endpoint holder once, at construction time, so a later change of
     * that value is not seen by this router.
     */
    constructor(context: Context) : this(
        25,
        context,
        com.appodeal.ads.networking.endpoint.b_2.e.value as IndexProvider
    ) {
    }

    /**
     * Kind 28 answers the AdNetworkMediationParams getters: getRestrictedData returns target and
     * getSessionId reads the session manager in secondary.
     */
    constructor(
        restrictedData: l0_2,
        sessionManager: com.appodeal.ads.utils.session.k_2
    ) : this(28, restrictedData, sessionManager) {
    }

    /**
     * Kind 13: onAdLoaded reads the revenue from the a field of the interstitial wrapper held in
     * secondary.
     */
    constructor(
        secondary: com.appodeal.ads.adapters.mobilefuse.interstitial.b_2,
        target: UnifiedInterstitialCallback
    ) : this(13, target, secondary) {
    }

    /**
     * Kind 15 is the rewarded counterpart of kind 13 and reads its revenue the same way.
     */
    constructor(
        secondary: com.appodeal.ads.adapters.mobilefuse.rewarded.b_2,
        target: UnifiedRewardedCallback
    ) : this(15, target, secondary) {
    }

    /**
     * Kind 16: the AtomicBoolean starts false and is flipped by whichever of onBannerLoaded or
     * onBannerFailedToLoad runs first, so only the first outcome reaches the callback.
     */
    constructor(target: UnifiedBannerCallback) : this(16, target, AtomicBoolean(false)) {
    }

    /**
     * Kind 8: the LevelPlay view in secondary supplies the height that is reported on load.
     */
    constructor(
        target: UnifiedBannerCallback,
        secondary: LevelPlayBannerAdView
    ) : this(8, target, secondary) {
    }

    /**
     * Kind 17: onAdLoaded reads the view's adSize to get the banner height.
     */
    constructor(
        target: UnifiedBannerCallback,
        secondary: BannerAdView
    ) : this(17, target, secondary) {
    }

    /**
     * Kind 11: the MBridge banner listener methods report a load with the MBBannerView held here.
     */
    constructor(
        target: UnifiedMrecCallback,
        secondary: MBBannerView
    ) : this(11, target, secondary) {
    }

    /**
     * Kind 14: onAdLoaded reads the revenue from this banner ad and reports the ad itself as the
     * loaded MREC.
     */
    constructor(
        target: UnifiedMrecCallback,
        secondary: MobileFuseBannerAd
    ) : this(14, target, secondary) {
    }

    /**
     * Kind 10 falls into the non-8 branches of the LevelPlay callbacks, which treat target as an
     * MREC callback.
     */
    constructor(
        target: UnifiedMrecCallback,
        secondary: LevelPlayBannerAdView
    ) : this(10, target, secondary) {
    }

    /**
     * Kind 22 uses the MREC branch of onAdFailedToLoad and the default branches of onAdLoaded and
     * onImpression.
     */
    constructor(
        target: UnifiedMrecCallback,
        secondary: BannerAdView
    ) : this(22, target, secondary) {
    }

    /**
     * Kind 12: onAdLoaded(campaigns) builds one native ad per campaign, using the handler held
     * here.
     */
    constructor(
        target: UnifiedNativeCallback,
        secondary: MBNativeHandler
    ) : this(12, target, secondary) {
    }

    /**
     * Kind 26 starts with an empty state flow of lists in secondary; none of the shown callbacks
     * branch on kind 26.
     */
    constructor(sessionManager: com.appodeal.ads.utils.session.k_2) : this(26, sessionManager, MutableStateFlow<List<Any?>>(emptyList())) {
    }

    /**
     * Target and secondary come from the companion factories: kind 24 gets a coroutine scope and a
     * map state flow, and every other kind gets two separate synchronized, insertion-ordered maps.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind), initialSecondary(kind)) {
    }

    /**
     * Kind 2 executor: executeWithRetry sends each request through the stack in target and reads
     * response bodies using the fresh b_2 instance held in secondary.
     */
    constructor(stack: u6.d) : this(2, stack, com.android.volley.toolbox.b_2()) {
    }

    /**
     * Forwards the loaded native ad to the adapter in target, then clears the loader's listener so
     * later loader events no longer reach this router.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        (target as com.appodeal.ads.adapters.bidmachine.native_ad.a_2).onAdLoaded(nativeAd)
        (secondary as NativeAdLoader).setNativeAdLoadListener(null)
    }

    /**
     * The kind decides which unified callback target is cast to; any kind outside 13, 14, 15 and
     * 17 is treated as an MREC callback.
     */
    override fun onAdClicked() {
        when (kind) {
            13 -> (target as UnifiedInterstitialCallback).onAdClicked()
            14 -> (target as UnifiedMrecCallback).onAdClicked()
            15 -> (target as UnifiedRewardedCallback).onAdClicked()
            17 -> (target as UnifiedBannerCallback).onAdClicked()
            else -> (target as UnifiedMrecCallback).onAdClicked()
        }
    }

    /**
     * d2.h.d maps the error to a LoadingError. Only a ShowFailed result is reported as a show
     * failure, carrying the original message and code; every other result is reported as a load
     * failure. Kinds 13 and 14 use the interstitial and MREC callbacks, and any other kind uses
     * the rewarded one.
     */
    override fun onAdError(e: AdError) {
        val errorMessage = e.errorMessage
        val errorCode = e.errorCode
        when (kind) {
            13 -> {
                val callback = target as UnifiedInterstitialCallback
                callback.printError(errorMessage, errorCode)
                val loadingError = d2.h.d(e)
                if (loadingError == LoadingError.ShowFailed) {
                    val showError = ShowError.NetworkShowError.ErrorOnCallback(e.errorMessage, e.errorCode)
                    callback.onAdShowFailed(showError)
                } else {
                    callback.onAdLoadFailed(loadingError)
                }
            }
            14 -> {
                val callback = target as UnifiedMrecCallback
                callback.printError(errorMessage, errorCode)
                val loadingError = d2.h.d(e)
                if (loadingError == LoadingError.ShowFailed) {
                    val showError = ShowError.NetworkShowError.ErrorOnCallback(e.errorMessage, e.errorCode)
                    callback.onAdShowFailed(showError)
                } else {
                    callback.onAdLoadFailed(loadingError)
                }
            }
            else -> {
                val callback = target as UnifiedRewardedCallback
                callback.printError(errorMessage, errorCode)
                val loadingError = d2.h.d(e)
                if (loadingError == LoadingError.ShowFailed) {
                    val showError = ShowError.NetworkShowError.ErrorOnCallback(e.errorMessage, e.errorCode)
                    callback.onAdShowFailed(showError)
                } else {
                    callback.onAdLoadFailed(loadingError)
                }
            }
        }
    }

    /**
     * Kind 18 is a wrapper: target is another router that handles the ad according to its own
     * kind, after which the loader's listener is cleared. Any other kind stores the ad in the
     * adapter's b field and then signals the callback held in secondary.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (kind) {
            18 -> {
                (target as AdEventRouter).onAdLoaded(interstitialAd)
                (secondary as InterstitialAdLoader).setAdLoadListener(null)
            }
            else -> {
                val ad = target as com.appodeal.ads.adapters.yandex.interstitial.a_2
                // The ad is assigned before onAdLoaded fires, so code reacting to that callback
                // already finds it on the adapter.
                ad.b = interstitialAd
                (secondary as UnifiedInterstitialCallback).onAdLoaded()
            }
        }
    }

    /**
     * Same scheme for rewarded ads, with kind 20 as the wrapper that delegates to the inner router
     * and then detaches from the loader.
     */
    override fun onAdLoaded(rewarded: RewardedAd) {
        when (kind) {
            20 -> {
                (target as AdEventRouter).onAdLoaded(rewarded)
                (secondary as RewardedAdLoader).setAdLoadListener(null)
            }
            else -> {
                val ad = target as com.appodeal.ads.adapters.yandex.rewarded_video.a_2
                ad.b = rewarded
                (secondary as UnifiedRewardedCallback).onAdLoaded()
            }
        }
    }

    /**
     * Kinds 13 and 15 read revenue from the wrapper's ad in secondary and kind 14 reads it from
     * the banner ad itself; each reports the revenue before the load. Kind 17 reports the banner
     * with its height, and any other kind reports secondary as a loaded MREC view without revenue.
     */
    override fun onAdLoaded() {
        when (kind) {
            13 -> {
                val revenue = d2.h.c((secondary as com.appodeal.ads.adapters.mobilefuse.interstitial.b_2).a)
                val callback = target as UnifiedInterstitialCallback
                callback.onAdRevenueReceived(revenue)
                callback.onAdLoaded(revenue)
            }
            14 -> {
                val ad = secondary as MobileFuseBannerAd
                val revenue = d2.h.c(ad)
                val callback = target as UnifiedMrecCallback
                callback.onAdRevenueReceived(revenue)
                callback.onAdLoaded(ad, revenue)
            }
            15 -> {
                val revenue = d2.h.c((secondary as com.appodeal.ads.adapters.mobilefuse.rewarded.b_2).a)
                val callback = target as UnifiedRewardedCallback
                callback.onAdRevenueReceived(revenue)
                callback.onAdLoaded(revenue)
            }
            17 -> {
                val ad = secondary as BannerAdView
                val size = ad.adSize
                val callback = target as UnifiedBannerCallback
                // A banner without a size cannot be reported with a height, so it is turned into a
                // load failure with IncorrectAdunit.
                if (size != null) {
                    callback.onAdLoaded(ad, size.height)
                } else {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
                }
            }
            else -> {
                (target as UnifiedMrecCallback).onAdLoaded(secondary as BannerAdView)
            }
        }
    }

    /**
     * Revenue is computed from adInfo and reported before onAdLoaded. Kind 8 needs the view's
     * adSize for the height, and the !! throws a NullPointerException when the view has none. Any
     * other kind reports the view as an MREC.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        when (kind) {
            8 -> {
                val ad = secondary as LevelPlayBannerAdView
                val adSize = ad.adSize
                val revenue = com.appodeal.ads.adapters.level_play.ext.d.c(adInfo)
                val callback = target as UnifiedBannerCallback
                callback.onAdRevenueReceived(revenue)
                callback.onAdLoaded(ad, adSize!!.height, revenue)
            }
            else -> {
                val revenue = com.appodeal.ads.adapters.level_play.ext.d.c(adInfo)
                val callback = target as UnifiedMrecCallback
                callback.onAdRevenueReceived(revenue)
                callback.onAdLoaded(secondary as LevelPlayBannerAdView, revenue)
            }
        }
    }

    /**
     * Both branches log the raw message and code, then let d.a turn the LevelPlay error into a
     * LoadingError; kind 8 uses the banner callback and any other kind the MREC one.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val errorMessage = error.errorMessage
        val errorCode = error.errorCode
        when (kind) {
            8 -> {
                val callback = target as UnifiedBannerCallback
                callback.printError(errorMessage, errorCode)
                callback.onAdLoadFailed(com.appodeal.ads.adapters.level_play.ext.d.a(error))
            }
            else -> {
                val callback = target as UnifiedMrecCallback
                callback.printError(errorMessage, errorCode)
                callback.onAdLoadFailed(com.appodeal.ads.adapters.level_play.ext.d.a(error))
            }
        }
    }

    /**
     * Kinds 13 and 14 notify the interstitial and MREC callbacks, and any other kind notifies the
     * rewarded callback.
     */
    override fun onAdExpired() {
        when (kind) {
            13 -> (target as UnifiedInterstitialCallback).onAdExpired()
            14 -> (target as UnifiedMrecCallback).onAdExpired()
            else -> (target as UnifiedRewardedCallback).onAdExpired()
        }
    }

    /**
     * Kinds 17, 21, 22 and the default log the description and code, then map the error with
     * f0.a_2.b. Kinds 18, 19 and 20 delegate to target and then detach from their loader. Kind 21
     * and the default read the callback from secondary rather than target, which matches the
     * non-wrapper branches of the interstitial and rewarded onAdLoaded overloads.
     */
    override fun onAdFailedToLoad(requestError: AdRequestError) {
        val description = requestError.description
        val code = requestError.code
        when (kind) {
            17 -> {
                val callback = target as UnifiedBannerCallback
                callback.printError(description, code)
                callback.onAdLoadFailed(f0.a_2.b(requestError))
            }
            18 -> {
                (target as AdEventRouter).onAdFailedToLoad(requestError)
                (secondary as InterstitialAdLoader).setAdLoadListener(null)
            }
            19 -> {
                (target as com.appodeal.ads.adapters.bidmachine.native_ad.a_2).onAdFailedToLoad(requestError)
                (secondary as NativeAdLoader).setNativeAdLoadListener(null)
            }
            20 -> {
                (target as AdEventRouter).onAdFailedToLoad(requestError)
                (secondary as RewardedAdLoader).setAdLoadListener(null)
            }
            21 -> {
                val callback = secondary as UnifiedInterstitialCallback
                callback.printError(description, code)
                callback.onAdLoadFailed(f0.a_2.b(requestError))
            }
            22 -> {
                val callback = target as UnifiedMrecCallback
                callback.printError(description, code)
                callback.onAdLoadFailed(f0.a_2.b(requestError))
            }
            else -> {
                val callback = secondary as UnifiedRewardedCallback
                callback.printError(description, code)
                callback.onAdLoadFailed(f0.a_2.b(requestError))
            }
        }
    }

    /**
     * Expand and collapse events trigger no action for any kind.
     */
    override fun onAdExpanded() {
    }

    override fun onAdCollapsed() {
    }

    /**
     * For kind 6 the click goes to the b field of the unified mraid object in secondary, and
     * otherwise to the a field of the unified vast object; the click listener is passed through
     * unchanged.
     */
    override fun f(clickListener: com.appodeal.ads.adapters.iab.utils.a_2?) {
        when (kind) {
            6 -> {
                (secondary as com.appodeal.ads.adapters.iab.mraid.unified.f).b.onAdClicked(clickListener)
            }
            else -> {
                (secondary as com.appodeal.ads.adapters.iab.vast.unified.b_2).a.onAdClicked(clickListener)
            }
        }
    }

    /**
     * Kinds 6 and 7 report a failed click handling to target. Any other kind treats target as a
     * k5_2: it sets the g flag, runs the d_3 action and then collects the six named views of the
     * NativeAdView held in secondary.
     */
    override fun a() {
        when (kind) {
            6 -> (target as n1.c).clickHandleError()
            7 -> (target as r_2).clickHandleError()
            else -> {
                val callback = target as k5_2
                callback.g = true
                callback.d_3.invoke()
                // Each present view is mapped to its name, and each missing one only has its name
                // added to the list. The LinkedHashMap keeps the order title, description, call to
                // action, icon, media, attribution, and if two getters return the same View the
                // later name replaces the earlier one.
                val viewIds = LinkedHashMap<View, String>()
                val missingViews = ArrayList<String>()
                val nativeAdView = secondary as NativeAdView

                val titleView = nativeAdView.getTitleView()
                if (titleView == null) missingViews.add("TitleView") else viewIds[titleView] = "TitleView"

                val descriptionView = nativeAdView.getDescriptionView()
                if (descriptionView == null) missingViews.add("DescriptionView") else viewIds[descriptionView] = "DescriptionView"

                val callToActionView = nativeAdView.getCallToActionView()
                if (callToActionView == null) missingViews.add("CallToActionView") else viewIds[callToActionView] = "CallToActionView"

                val iconView = nativeAdView.getIconView()
                if (iconView == null) missingViews.add("IconView") else viewIds[iconView] = "IconView"

                val mediaView = nativeAdView.getMediaView()
                if (mediaView == null) missingViews.add("MediaView") else viewIds[mediaView] = "MediaView"

                val adAttributionView = nativeAdView.getAdAttributionView()
                if (adAttributionView == null) missingViews.add("AdAttributionView") else viewIds[adAttributionView] = "AdAttributionView"

                // The same k5_2.d is called first with the missing names and, only when that call
                // returns true, again with the names that were found; in between, the view's
                // rectangle and the view map are handed to k5_2.b.
                if (k5_2.d(missingViews)) {
                    val rect = o2_2.a(nativeAdView)
                    k5_2.b(rect, nativeAdView, viewIds)
                    k5_2.d(viewIds.values)
                }
            }
        }
    }

    /**
     * Kinds 6 and 7 report a handled click to target, and any other kind runs the f action of the
     * k5_2 in target.
     */
    override fun b() {
        when (kind) {
            6 -> (target as n1.c).clickHandled()
            7 -> (target as r_2).clickHandled()
            else -> (target as k5_2).f.invoke()
        }
    }

    /**
     * LevelPlay clicks go to the banner callback for kind 8 and to the MREC callback otherwise.
     */
    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        when (kind) {
            8 -> (target as UnifiedBannerCallback).onAdClicked()
            else -> (target as UnifiedMrecCallback).onAdClicked()
        }
    }

    /**
     * Revenue is reported again on each display, using the same d.c mapping as the load path.
     */
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        val revenue = com.appodeal.ads.adapters.level_play.ext.d.c(adInfo)
        when (kind) {
            8 -> (target as UnifiedBannerCallback).onAdRevenueReceived(revenue)
            else -> (target as UnifiedMrecCallback).onAdRevenueReceived(revenue)
        }
    }

    /**
     * Display failures are logged first, then sent as ErrorOnCallback show errors carrying the
     * network's message and code.
     */
    override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {
        val errorMessage = error.errorMessage
        val errorCode = error.errorCode
        when (kind) {
            8 -> {
                val callback = target as UnifiedBannerCallback
                callback.printError(errorMessage, errorCode)
                val showError = ShowError.NetworkShowError.ErrorOnCallback(error.errorMessage, error.errorCode)
                callback.onAdShowFailed(showError)
            }
            else -> {
                val callback = target as UnifiedMrecCallback
                callback.printError(errorMessage, errorCode)
                val showError = ShowError.NetworkShowError.ErrorOnCallback(error.errorMessage, error.errorCode)
                callback.onAdShowFailed(showError)
            }
        }
    }

    /**
     * Resumes the waiting coroutine normally, not with an exception, passing the slot UUID from
     * the DTBAdSize in secondary together with the error, so the caller can tell which slot
     * failed.
     */
    override fun onFailure(adError: com.amazon.device.ads.AdError) {
        val message = "onFailure = Code: ${adError.code}. Message: ${adError.message}"
        logInternal("AmazonAdLoader", message)
        val uuid = (secondary as DTBAdSize).getSlotUUID()
        val result = Pair(uuid, adError)
        val continuation = target as CancellableContinuation<Pair<String, com.amazon.device.ads.AdError>>
        continuation.resume(result)
    }

    /**
     * Pairs the same slot UUID with the response. A CancellableContinuation may only be resumed
     * once, so each router instance serves a single bid request.
     */
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        val message = "onSuccess = $dtbAdResponse"
        logInternal("AmazonAdLoader", message)
        val uuid = (secondary as DTBAdSize).getSlotUUID()
        val result = Pair(uuid, dtbAdResponse)
        val continuation = target as CancellableContinuation<Pair<String, DTBAdResponse>>
        continuation.resume(result)
    }

    /**
     * Kind 28 stores the l0_2 in target and returns it here as the RestrictedData.
     */
    override fun getRestrictedData(): RestrictedData {
        return target as l0_2
    }

    /**
     * Reads the current session state from the manager: a null state gives null, otherwise the
     * value in its nested b.b field.
     */
    override fun getSessionId(): String? {
        val sessionManager = secondary as com.appodeal.ads.utils.session.k_2
        val state = sessionManager.a.a()
        return state?.b?.b
    }

    /**
     * These getters call static SDK accessors on every invocation; nothing is stored in the
     * router.
     */
    override fun getFramework(): String? {
        return Appodeal.getFrameworkName()
    }

    override fun getFrameworkVersion(): String? {
        return Appodeal.getEngineVersion()
    }

    override fun getSegmentId(): Long {
        return Appodeal.getSegmentId()
    }

    override fun getToken(): JSONObject? {
        return f1.b()
    }

    override fun isTestMode(): Boolean {
        return w1_2.b()
    }

    /**
     * Leave-application events trigger no action.
     */
    override fun onLeaveApp(ids: MBridgeIds?) {
    }

    /**
     * MBridge banner clicks go to the MREC callback in target.
     */
    override fun onClick(ids: MBridgeIds?) {
        (target as UnifiedMrecCallback).onAdClicked()
    }

    /**
     * The load is reported with the MBBannerView held in secondary; the ids argument is not used.
     */
    override fun onLoadSuccessed(ids: MBridgeIds?) {
        (target as UnifiedMrecCallback).onAdLoaded(secondary as MBBannerView)
    }

    /**
     * Every MBridge banner failure is reported as NoFill, and the message is logged without a
     * code.
     */
    override fun onLoadFailed(ids: MBridgeIds?, exceptionMsg: String?) {
        val callback = target as UnifiedMrecCallback
        callback.printError(exceptionMsg, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    /**
     * The remaining MBridge full-screen, close and impression events trigger no action.
     */
    override fun onLeftApplication() {
    }

    override fun onLogImpression(ids: MBridgeIds?) {
    }

    override fun closeFullScreen(ids: MBridgeIds?) {
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
    }

    override fun showFullScreen(ids: MBridgeIds?) {
    }

    override fun onLoggingImpression(adType: Int) {
    }

    /**
     * Only the first of a load or a failure sets the shared flag and reaches the callback, so a
     * later load is ignored. If reading the size throws, including when a null view hits the !!,
     * the error is printed and reported as InternalError.
     */
    override fun onBannerLoaded(bannerView: BannerView?) {
        val callback = target as UnifiedBannerCallback
        try {
            val already = secondary as AtomicBoolean
            if (!already.getAndSet(true)) {
                callback.onAdLoaded(bannerView, bannerView!!.getSize().getHeight())
                return
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            callback.onAdLoadFailed(LoadingError.InternalError)
        }
    }

    /**
     * Guarded by the same flag as the load path. A missing errorInfo is reported as NoFill.
     * NO_FILL maps to NoFill, and UNKNOWN, NATIVE_ERROR and WEBVIEW_ERROR map to InternalError;
     * any other code sets the flag without calling back.
     */
    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
        val already = secondary as AtomicBoolean
        if (!already.getAndSet(true)) {
            val callback = target as UnifiedBannerCallback
            if (errorInfo != null) {
                callback.printError(errorInfo.errorMessage, errorInfo.errorCode)
                // The !! throws when errorInfo carries a message but no code.
                val code = errorInfo.errorCode!!
                when (code) {
                    BannerErrorCode.NO_FILL -> callback.onAdLoadFailed(LoadingError.NoFill)
                    BannerErrorCode.UNKNOWN,
                    BannerErrorCode.NATIVE_ERROR,
                    BannerErrorCode.WEBVIEW_ERROR -> callback.onAdLoadFailed(LoadingError.InternalError)
                    else -> {}
                }
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill)
            }
        }
    }

    /**
     * Banner clicks are forwarded to the banner callback in target.
     */
    override fun onBannerClick(bannerView: BannerView?) {
        (target as UnifiedBannerCallback).onAdClicked()
    }

    /**
     * Leaving the app and the shown event trigger no action.
     */
    override fun onBannerLeftApplication(bannerView: BannerView?) {
    }

    override fun onBannerShown(bannerView: BannerView?) {
    }

    override fun onReturnedToApplication() {
    }

    /**
     * A rendered ad is reported as shown for kind 13 and for the rewarded default; kind 14 sends
     * nothing here.
     */
    override fun onAdRendered() {
        when (kind) {
            13 -> (target as UnifiedInterstitialCallback).onAdShown()
            14 -> {
            }
            else -> (target as UnifiedRewardedCallback).onAdShown()
        }
    }

    /**
     * Kind 13 closes the interstitial callback, and any other kind closes the rewarded one.
     */
    override fun onAdClosed() {
        when (kind) {
            13 -> (target as UnifiedInterstitialCallback).onAdClosed()
            else -> (target as UnifiedRewardedCallback).onAdClosed()
        }
    }

    /**
     * Earning the reward is reported as onAdFinished on the rewarded callback.
     */
    override fun onUserEarnedReward() {
        (target as UnifiedRewardedCallback).onAdFinished()
    }

    /**
     * A missing fill becomes a NoFill load failure on the callback type chosen by the kind.
     */
    override fun onAdNotFilled() {
        when (kind) {
            13 -> (target as UnifiedInterstitialCallback).onAdLoadFailed(LoadingError.NoFill)
            14 -> (target as UnifiedMrecCallback).onAdLoadFailed(LoadingError.NoFill)
            else -> (target as UnifiedRewardedCallback).onAdLoadFailed(LoadingError.NoFill)
        }
    }

    /**
     * BidMachine banner impressions trigger no action; expiry and clicks go straight to the banner
     * callback.
     */
    override fun onAdImpression(ad: io.bidmachine.banner.BannerView?) {
    }

    override fun onAdExpired(ad: io.bidmachine.banner.BannerView?) {
        (target as UnifiedBannerCallback).onAdExpired()
    }

    override fun onAdClicked(ad: io.bidmachine.banner.BannerView?) {
        (target as UnifiedBannerCallback).onAdClicked()
    }

    /**
     * Revenue comes from the auction result through a.a_2.e and is reported before the load. The
     * height comes from the BannerSize in secondary, not from the view, and the !! requires a
     * non-null view.
     */
    override fun onAdLoaded(ad: io.bidmachine.banner.BannerView?) {
        val revenue = a.a_2.e(ad!!.auctionResult)
        val callback = target as UnifiedBannerCallback
        callback.onAdRevenueReceived(revenue)
        val bannerSize = secondary as BannerSize
        callback.onAdLoaded(ad, bannerSize.height, revenue)
    }

    /**
     * BidMachineNetwork logs the error through the callback, and mapBidMachineError turns it into
     * a LoadingError.
     */
    override fun onAdLoadFailed(ad: io.bidmachine.banner.BannerView?, bmError: BMError?) {
        val callback = target as UnifiedBannerCallback
        BidMachineNetwork.printError(callback, bmError)
        callback.onAdLoadFailed(BidMachineNetwork.mapBidMachineError(bmError))
    }

    /**
     * The !! requires a BMError; its message and code become an ErrorOnCallback show error.
     */
    override fun onAdShowFailed(ad: io.bidmachine.banner.BannerView?, bmError: BMError?) {
        val callback = target as UnifiedBannerCallback
        BidMachineNetwork.printError(callback, bmError)
        val message = bmError!!.message
        val code = bmError.code
        val showError = ShowError.NetworkShowError.ErrorOnCallback(message, code)
        callback.onAdShowFailed(showError)
    }

    /**
     * Native load errors are logged without a code and always reported as NoFill.
     */
    override fun onAdLoadError(errorMessage: String?) {
        val callback = target as UnifiedNativeCallback
        callback.printError(errorMessage, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    /**
     * Campaign clicks go to the native callback, and frame loads trigger no action.
     */
    override fun onAdClick(campaign: Campaign) {
        (target as UnifiedNativeCallback).onAdClicked()
    }

    override fun onAdFramesLoaded(list: List<Frame>) {
    }

    /**
     * Each campaign becomes its own native ad and its own onAdLoaded call, so an empty list
     * reports nothing and three campaigns give three loads. A rating of exactly 0.0 is passed as
     * null, and any other rating as a Float, for example 4.5 becomes 4.5f.
     */
    override fun onAdLoaded(campaigns: List<Campaign>, template: Int) {
        for (campaign in campaigns) {
            val nativeHandler = secondary as MBNativeHandler
            val callback = target as UnifiedNativeCallback
            val nativeAdUnit = com.appodeal.ads.adapters.meta.native_ad.b_2(
                campaign,
                callback,
                nativeHandler,
                campaign.getAppName(),
                campaign.getAppDesc(),
                campaign.getAdCall(),
                MediaAssets(ImageData.Remote(campaign.getIconUrl())),
                if (campaign.getRating() == 0.0) null else campaign.getRating().toFloat()
            )
            callback.onAdLoaded(nativeAdUnit)
        }
    }

    /**
     * The AtomicBoolean in target lets only the first of failure or finish resume the continuation
     * in secondary. A failure is wrapped in an IllegalStateException built from the error's text,
     * which reads "null" when error is null.
     */
    override fun onInitializationFailed(error: LoadingError?) {
        val already = target as AtomicBoolean
        if (already.compareAndSet(false, true)) {
            val failure = IllegalStateException(error.toString())
            val continuation = secondary as Continuation<Unit>
            continuation.resumeWith(Result.failure(failure))
        }
    }

    /**
     * Resumes with Unit, but only if nothing has resumed the continuation yet.
     */
    override fun onInitializationFinished() {
        val already = target as AtomicBoolean
        if (already.compareAndSet(false, true)) {
            val continuation = secondary as Continuation<Unit>
            continuation.resume(Unit)
        }
    }

    /**
     * f0.a_2.a turns the impression data into revenue; kind 17 reports it to the banner callback,
     * and any other kind to the MREC callback.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        when (kind) {
            17 -> (target as UnifiedBannerCallback).onAdRevenueReceived(f0.a_2.a(impressionData))
            else -> (target as UnifiedMrecCallback).onAdRevenueReceived(f0.a_2.a(impressionData))
        }
    }

    /** Applies the settings, user data, segments and placements delivered by the server. */
    fun applyServerConfig(data: JSONObject?) {
        // A null payload changes nothing. Every section below runs only when its own key is
        // present, so a partial payload leaves the other settings untouched.
        if (data != null) {
            // When clear_last_index is true, the stored index is removed through the IndexProvider
            // passed in by the kind 25 constructor.
            if (data.optBoolean("clear_last_index", false)) {
                val provider = secondary as IndexProvider
                provider.removeIndex()
            }

            // A null context skips ad_box_size and both segment branches, but not the for_kids,
            // user_data, inapp_amount or placements sections.
            val context = target as Context?
            if (context != null) {
                val appData = data.optJSONObject("app_data")
                if (appData != null) {
                    // optInt gives 0 when ad_box_size is absent or not a number, so an app_data
                    // object without it resets m5_2.b to 0.
                    m5_2.b = appData.optInt("ad_box_size")
                }
            }

            // The flag is written to m5_2.d, and w1_2.c() runs only when m5_2.g() reads
            // differently after the write, so sending the same value again triggers nothing.
            if (data.has("for_kids")) {
                val before = m5_2.g()
                val forKids = data.optBoolean("for_kids", false)
                m5_2.d = forKids
                if (before != m5_2.g()) {
                    w1_2.c()
                }
            }

            val userData = data.optJSONObject("user_data")
            if (userData != null) {
                // The shared device data from d2_2.a() is updated field by field; keys that are
                // not in the payload keep their earlier values.
                val deviceData = d2_2.a()
                val userSettings = userData.optJSONObject("user_settings")
                if (userSettings != null) {
                    if (userSettings.has("lat")) {
                        // Only the -1 default, used when the key holds no number, leaves the stored
                        // coordinate unchanged.
                        val lat = userSettings.optDouble("lat", -1.0).toFloat()
                        if (lat != -1.0f) {
                            deviceData.f = lat
                        }
                    }
                    if (userSettings.has("lon")) {
                        val lon = userSettings.optDouble("lon", -1.0).toFloat()
                        if (lon != -1.0f) {
                            deviceData.g = lon
                        }
                    }
                    // For city and zip, a missing key or JSON null keeps the previous value. Any
                    // other value is read as a string, so a number such as 10001 is stored as
                    // "10001".
                    val prevCity = deviceData.h
                    deviceData.h = if (!userSettings.isNull("city")) userSettings.optString("city", prevCity) else prevCity
                    val prevZip = deviceData.i
                    deviceData.i = if (!userSettings.isNull("zip")) userSettings.optString("zip", prevZip) else prevZip
                }
                // The same keep-or-replace rule applies to ip, ipv6, country_id and address, which
                // sit at the top level of user_data.
                val prevIp = deviceData.b
                deviceData.b = if (!userData.isNull("ip")) userData.optString("ip", prevIp) else prevIp
                val prevIpv6 = deviceData.c
                deviceData.c = if (!userData.isNull("ipv6")) userData.optString("ipv6", prevIpv6) else prevIpv6
                val prevCountry = deviceData.d
                deviceData.d = if (!userData.isNull("country_id")) userData.optString("country_id", prevCountry) else prevCountry
                val prevAddr = deviceData.e
                deviceData.e = if (!userData.isNull("address")) userData.optString("address", prevAddr) else prevAddr
            }

            // The shared segment object is created once, when first needed, and then reused by
            // later calls.
            if (com.appodeal.ads.segments.i.c_3 == null) {
                com.appodeal.ads.segments.i.c_3 = com.appodeal.ads.segments.i()
            }
            val segment = com.appodeal.ads.segments.i.c_3!!

            // a holds the amount and b marks whether it is positive: 0 gives false and 4.99 gives
            // true. A value that is not a number falls back to 0.
            if (userData != null && userData.has("inapp_amount")) {
                val amount = userData.optDouble("inapp_amount", 0.0).toFloat()
                segment.a = amount
                segment.b = amount > 0f
            }

            // active_segment takes precedence: when the key exists, the segments array is ignored
            // even if the active value is null or the context is missing.
            if (data.has("active_segment")) {
                val active = data.optJSONObject("active_segment")
                val proxy = com.appodeal.ads.segments.l_2.l
                if (context != null && active != null) {
                    // The list c is always cleared. The parsed segment is adopted only when none
                    // is stored yet or its a field differs; then its a() runs, it replaces n_2.f,
                    // f0.a_2.c receives n_2.b() and the l_2.l action is invoked.
                    com.appodeal.ads.segments.n_2.c.clear()
                    val parsed = com.appodeal.ads.segments.j_2(active)
                    val existing = com.appodeal.ads.segments.n_2.f
                    if (existing == null || parsed.a != existing.a) {
                        parsed.a()
                        com.appodeal.ads.segments.n_2.f = parsed
                        f0.a_2.c(com.appodeal.ads.segments.n_2.b())
                        proxy.invoke()
                    }
                }
            } else if (data.has("segments")) {
                val segments = data.optJSONArray("segments")
                if (context != null && segments != null) {
                    // The list is rebuilt from scratch and entries that are not objects are
                    // skipped; the result is then passed to n_2.a together with the context and
                    // l_2.k.
                    com.appodeal.ads.segments.n_2.c.clear()
                    val count = segments.length()
                    for (idx in 0 until count) {
                        val obj = segments.optJSONObject(idx)
                        if (obj != null) {
                            com.appodeal.ads.segments.n_2.c.add(com.appodeal.ads.segments.j_2(obj))
                        }
                    }
                    com.appodeal.ads.segments.n_2.a(context, com.appodeal.ads.segments.l_2.k)
                }
            }

            // Any failure here, such as getJSONObject meeting an entry that is not an object, is
            // logged. It stops the remaining placements and the pending resolution, but entries
            // already stored stay in place.
            try {
                if (data.has("placements")) {
                    val placements = data.optJSONArray("placements")
                    if (placements != null) {
                        val n = placements.length()
                        for (idx in 0 until n) {
                            val parsed = com.appodeal.ads.segments.c.a(placements.getJSONObject(idx))
                            if (parsed != null) {
                                // Placements are keyed by their b field. A new entry replaces the
                                // old one but inherits its f_3 value, or 0 for a name seen for the
                                // first time, so that value carries over across config reloads.
                                val key = parsed.b
                                val byName = com.appodeal.ads.segments.d.b
                                val prev = byName[key] as com.appodeal.ads.segments.c?
                                parsed.f_3 = prev?.f_3 ?: 0L
                                byName[key] = parsed
                            }
                        }
                    }
                    // Resolve placements that were requested by name before they were known
                    for (item in com.appodeal.ads.segments.d.d as CopyOnWriteArrayList<x6_2>) {
                        // Only pending items with a name in n are touched, and an item whose m is
                        // already set to something other than c.i_3 keeps it. The others take m
                        // from d.a(name) and have n cleared, so they are not resolved again.
                        val aspec = item.a
                        val seg = aspec.n
                        if (seg != null) {
                            val current = aspec.m
                            if (current != null && current != com.appodeal.ads.segments.c.i_3) {
                                continue
                            }
                            val resolved = com.appodeal.ads.segments.d.a(seg)
                            aspec.m = resolved
                            aspec.n = null
                        }
                    }
                }
            } catch (t: Throwable) {
                Log.log(t)
            }
        }
    }

    /** Performs the request, retrying according to its retry policy. */
    fun executeWithRetry(request: z.o_2): z.j_2 {
        // Taken once before the loop, so the lifetime reported in responses and logs spans every
        // retry.
        val startedAt = SystemClock.elapsedRealtime()
        // Each pass is one attempt; the loop ends only by returning a response or throwing.
        while (true) {
            // Reset on each attempt; the catch block uses them to tell whether the failure came
            // before any response, while the body was being read, or after.
            var httpResponse: com.android.volley.toolbox.b_2? = null
            var body: ByteArray? = null

            try {
                // With a cache entry, its b value is sent as If-None-Match and, when d is
                // positive, d is sent as an If-Modified-Since date; with no cache entry, no extra
                // headers are sent.
                val entry = request.cacheEntry
                val header: Map<String, String>
                if (entry == null) {
                    header = Collections.emptyMap()
                } else {
                    val map = HashMap<String, String>()
                    val etag = entry.b
                    if (etag != null) {
                        map.put("If-None-Match", etag)
                    }
                    val lastModified = entry.d
                    if (lastModified > 0L) {
                        // HTTP date pattern in GMT with the US locale, so day and month names stay
                        // English; for example d = 1000 formats as Thu, 01 Jan 1970 00:00:01 GMT.
                        val df = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        df.timeZone = TimeZone.getTimeZone("GMT")
                        map.put("If-Modified-Since", df.format(Date(lastModified)))
                    }
                    header = map
                }

                // The stack in target performs the request with the conditional headers built
                // above.
                httpResponse = (target as u6.d).l(request, header)
                val status = httpResponse.a
                val headers = Collections.unmodifiableList(httpResponse.b)
                // A 304 returns at once through f0.a_2.O with the elapsed time and headers, and no
                // body is read.
                if (status == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return f0.a_2.O(request, SystemClock.elapsedRealtime() - startedAt, headers)
                }

                // A response without an entity gets an empty body, so the status handling below
                // always has a non-null body.
                val entity = httpResponse.d as com.android.volley.toolbox.h?
                if (entity != null) {
                    body = f0.a_2.T(entity, httpResponse.c, secondary as com.android.volley.toolbox.b_2)
                } else {
                    body = ByteArray(0)
                }

                val elapsed = SystemClock.elapsedRealtime() - startedAt
                // Logs when c0.a is set or when more than 3000 ms have passed since the first
                // attempt; for example, 3200 ms logs even with c0.a off.
                if (c0.a || elapsed > 3000L) {
                    c0.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, elapsed, body.size, status, (request.retryPolicy as z.f).b)
                }

                // Any status outside 200–299 is thrown as an IOException, so the catch below
                // classifies it with the response and body already set.
                if (status < 200 || status > 299) {
                    throw IOException()
                }
                return z.j_2(status, body, false, SystemClock.elapsedRealtime() - startedAt, headers)
            } catch (error: IOException) {
                val stage: AdEventRouter
                // A socket timeout is retried under the "socket" label with a fresh y error.
                if (error is SocketTimeoutException) {
                    stage = AdEventRouter(3, "socket", y())
                } else if (error is MalformedURLException) {
                    // A malformed URL is never retried and surfaces as a RuntimeException.
                    throw RuntimeException("Bad URL " + request.url, error)
                } else {
                    val response = httpResponse
                    if (response != null) {
                        val responseCode = response.a
                        // Reached for non-2xx statuses and for I/O errors after a response
                        // arrived; the status is logged with the URL.
                        c0.c("Unexpected response code %d for %s", responseCode, request.url)
                        if (body != null) {
                            val responseHeaders = Collections.unmodifiableList(response.b)
                            val errorResponse = z.j_2(responseCode, body, false, SystemClock.elapsedRealtime() - startedAt, responseHeaders)
                            // With a body: 401 and 403 are retried as "auth", and other 4xx
                            // statuses throw z.e. 500–599 are retried as "server" only if the
                            // request allows server-error retries. Anything else, such as 302 or
                            // 600, throws z.a_2, and every thrown error carries the full response.
                            stage = if (responseCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
                                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                    AdEventRouter(3, "auth", z.a_2(errorResponse))
                                } else {
                                    if (responseCode < 400 || responseCode > 499) {
                                        if (responseCode < 500) {
                                            throw z.a_2(errorResponse)
                                        }
                                        if (responseCode > 599) {
                                            throw z.a_2(errorResponse)
                                        }
                                        if (request.shouldRetryServerErrors()) {
                                            AdEventRouter(3, "server", z.a_2(errorResponse))
                                        } else {
                                            throw z.a_2(errorResponse)
                                        }
                                    } else {
                                        throw z.e(errorResponse)
                                    }
                                }
                            } else {
                                AdEventRouter(3, "auth", z.a_2(errorResponse))
                            }
                        } else {
                            // A response whose body was never read is retried as "network".
                            stage = AdEventRouter(3, "network", z.a_2())
                        }
                    } else if (request.shouldRetryConnectionErrors()) {
                        stage = AdEventRouter(3, "connection", z.k_2())
                    } else {
                        throw z.k_2(error)
                    }
                }

                // The kind 3 router carries the retry label in target and, in secondary, the error
                // to throw on give-up.
                val retryKey = stage.target as String
                val policy = request.retryPolicy
                // timeoutMs is read before the backoff below, so the markers show the timeout of
                // the attempt that just failed.
                val timeoutMs = request.timeoutMs
                try {
                    val timeoutError = stage.secondary as z_2
                    // Count the attempt and back off the timeout; give up once the retries are used up
                    val retryPolicy = policy as z.f
                    // b counts attempts, a is the timeout, d the backoff multiplier and c the
                    // retry limit. For example, a = 2500 with d = 1.0 becomes 5000, and with c = 1
                    // the first failure retries while the second one throws.
                    val attempt = ++retryPolicy.b
                    val currentTimeout = retryPolicy.a
                    retryPolicy.a = currentTimeout + (currentTimeout * retryPolicy.d).toInt()
                    if (attempt > retryPolicy.c) {
                        throw timeoutError
                    }
                } catch (giveUp: z_2) {
                    // The give-up is marked on the request before the stage's error is rethrown to
                    // the caller.
                    request.addMarker(retryKey + "-timeout-giveup [timeout=" + timeoutMs + "]")
                    throw giveUp
                }
                // The retry is marked, and the loop makes another attempt using the updated policy
                // values.
                request.addMarker(retryKey + "-retry [timeout=" + timeoutMs + "]")
            }
        }
    }

    companion object {
        /**
         * Kind 24 gets a scope whose SupervisorJob keeps one failing child from cancelling the
         * others, with work on the Default dispatcher. Every other kind gets a synchronized
         * LinkedHashMap, where each single call takes the map's lock but iterating needs a manual
         * synchronized block on the map.
         */
        private fun initialTarget(kind: Int): Any = when (kind) {
            24 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            else -> Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
        }

        private fun initialSecondary(kind: Int): Any = when (kind) {
            // Kind 24 starts its state flow with an empty map; other kinds get a second, separate
            // synchronized map.
            24 -> MutableStateFlow<Map<Any?, Any?>>(emptyMap())
            else -> Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
        }

        /** Builds the settings endpoint URL for the application held by [router]. */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(router: AdEventRouter): URL {
            // Expects a kind 0 router. info.a becomes a path segment, and info.b's c_3 and b
            // fields become the build_version and display_version parameters; Uri.Builder encodes
            // each part, so characters such as spaces are escaped.
            val info = router.target as z7.b_2
            val builder = Uri.Builder().scheme("https")
                .authority("firebase-settings.crashlytics.com")
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
                .appendPath(info.a)
                .appendPath("settings")
                .appendQueryParameter("build_version", info.b.c_3)
                .appendQueryParameter("display_version", info.b.b)
            // The URL constructor may throw MalformedURLException, as the annotation declares to
            // Java callers.
            return URL(builder.build().toString())
        }
    }
}
