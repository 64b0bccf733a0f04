/*
 * Defers a library call until some thread or executor runs it. The caller packs a selector and
 * four untyped values into one object, and run() casts those values back to the types that
 * selector expects. It then passes them to one static or instance method, sometimes in a different
 * order from the slots. The secondary constructors only rearrange their arguments into the target,
 * first, second and third slots, so which slot a value lands in depends on the overload chosen.
 * Types are not checked when the object is built; a value of the wrong type fails with
 * ClassCastException only when run() executes.
 */
package app.cache.obfuscated

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.k6_2
import com.appodeal.ads.l3_2
import com.appodeal.ads.m1_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.r5_2
import com.appodeal.ads.utils.Log
import com.appodeal.ads.x
import com.ironsource.adapters.mintegral.MintegralAdapter
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.my.target.ob_2
import com.my.target.t5_2
import com.my.target.y2_2
import com.my.tracker.obfuscated.f0_2
import com.my.tracker.obfuscated.n0_2
import com.my.tracker.obfuscated.x0_2
import com.my.tracker.obfuscated.x1_2
import com.my.tracker.obfuscated.z2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import java.io.File
import loading.LoadCallback
import metadata.SessionMetadata
import org.json.JSONException
import org.json.JSONObject

/** Runnable that forwards four captured values to the call selected by [kind]. */
class DeferredCall(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    /**
     * Passes its arguments straight through in slot order, with id becoming the selector; e.g. (a,
     * b, c, d, 3) stores target=a, first=b, second=c, third=d and kind=3.
     */
    constructor(
        target: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        id: Int
    ) : this(id, target, first, second, third)

    /**
     * The String parameter is declared fourth but stored in first, so the argument order is
     * target, second, third, first; run() reads that String back from first.
     */
    constructor(
        target: Any?,
        second: Any?,
        third: Any?,
        first: String,
        id: Int
    ) : this(id, target, first, second, third)

    /**
     * Here the String comes third in the argument list: arguments (target, second, first, third)
     * land in the slots of those names.
     */
    constructor(
        target: Any?,
        second: Any?,
        first: String,
        third: Any?,
        id: Int
    ) : this(id, target, first, second, third)

    /**
     * The first argument goes to first and the second to target; kinds 18 and 20 in run() hand
     * them to MintegralAdapter in this same order, first before target.
     */
    constructor(
        first: String,
        target: String,
        second: String,
        third: BaseExtraInterfaceForHandler,
        id: Int
    ) : this(id, target, first, second, third)

    /**
     * Always fixes the selector to 16. The adRequest argument is accepted but not stored. For the
     * failure path of that branch, third must be an x whose field a holds a LoadCallback.
     */
    constructor(
        target: r5_2,
        first: com.appodeal.ads.context.h,
        second: AdUnitParams,
        third: x,
        adRequest: k6_2
    ) : this(
        16,
        target,
        first,
        second,
        third
    )

    override fun run() {
        // Each branch is independent; a kind with no branch of its own does not throw but falls
        // through to the final else branch.
        when (kind) {
            0 -> {
                val metadata = target as SessionMetadata
                val networkName = first as String
                val store = metadata.store
                // The user id is written only when the reference holds a value at this moment, and
                // the map and list only when non-empty, so empty input leaves that part of the
                // store untouched.
                val userId = metadata.userId.reference
                if (userId != null) {
                    store.writeUserId(networkName, userId)
                }
                val map = second as Map<*, *>
                if (map.isNotEmpty()) {
                    store.writeKeys(networkName, map, false)
                }
                val list = third as List<Any>
                if (list.isNotEmpty()) {
                    store.writeEntries(networkName, list)
                }
            }

            1 -> {
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                val listener = first as MediaSourceEventListener
                val periodId = second as MediaSource.MediaPeriodId
                val loadData = third as MediaLoadData
                // Uses the androidx media3 types; kind 17 makes the same kind of dispatch with the
                // older exoplayer2 types.
                MediaSourceEventListener.EventDispatcher.b(dispatcher, listener, periodId, loadData)
            }

            2 -> {
                val loader = target as ob_2
                val mediaActivityPid = first as String
                val request = second as t5_2.a_2
                val context = third as Context
                ob_2.b(loader, mediaActivityPid, request, context)
            }

            3 -> {
                val request = second as t5_2.a_2
                val context = third as Context
                (target as y2_2).a(first as String, request, context)
            }

            4 -> {
                val manager = target as APSNetworkManager
                val s = first as String
                val networkName = second as String
                val extra = third as String
                APSNetworkManager.a(manager, s, networkName, extra)
            }

            5 -> {
                val controller = target as b1_2
                val label = first as String
                val adView = second as com.applovin.impl.adview.a_2
                val activity = third as Activity
                // The label from first is passed last, after the ad view and activity.
                b1_2.c(controller, adView, activity, label)
            }

            6 -> {
                val instance = target as com.applovin.impl.f
                val s = first as String
                val entry = second as com.applovin.impl.f.b_2
                val value = third as String
                com.applovin.impl.f.a(instance, entry, s, value)
            }

            7 -> {
                // The ViewGroup from first is cast as nullable and passed last, so first may hold
                // null for this kind.
                h2_2.c(target as h2_2, second as Context, third as AppLovinFullscreenAdViewObserver, first as ViewGroup?)
            }

            8 -> {
                l2_2.r(
                    target as AppLovinAdViewEventListener,
                    first as AppLovinAd, second as AppLovinAdView, third as AppLovinAdViewDisplayErrorCode
                )
            }

            9 -> {
                val maxFullscreenAdImpl = target as MaxFullscreenAdImpl
                val adContainer = first as Activity
                val appContext = second as Context
                val sdk = third as com.applovin.impl.mediation.d.b_2
                MaxFullscreenAdImpl.j(maxFullscreenAdImpl, adContainer, appContext, sdk)
            }

            10 -> {
                val maxFullscreenAdImpl = target as MaxFullscreenAdImpl
                val firstText = first as String
                val secondText = second as String
                val adContainer = third as Activity
                MaxFullscreenAdImpl.c(maxFullscreenAdImpl, firstText, secondText, adContainer)
            }

            11 -> {
                com.applovin.impl.sdk.c.b(
                    target as com.applovin.impl.sdk.c,
                    first as File,
                    second as com.applovin.impl.sdk.c.c_2,
                    third as com.applovin.impl.sdk.c.a_2
                )
            }

            12 -> {
                ImageViewUtils.d(
                    target as com.applovin.impl.sdk.j_2,
                    first as String,
                    second as ImageView,
                    third as Uri
                )
            }

            13 -> {
                val entry = second as y1_2
                val message = third as JSONObject
                z1_2.a(target as z1_2, first as String, entry, message)
            }

            14 -> {
                val notifier = target as l3_2
                // The thread is renamed before dispatch, and this code never restores the old
                // name. Kind 14 ignores third.
                Thread.currentThread().name = "ApdNotifyAdLoadFailed"
                notifier.a.p(first as k6_2, second as r5_2)
            }

            15 -> {
                m1_2.a(
                    target as ContextProvider,
                    first as k6_2,
                    second as com.appodeal.ads.p_2,
                    third as AdNetworkInitializationListener
                )
            }

            16 -> {
                // first and second are cast before the try, so a wrong type here escapes instead
                // of reaching the callback.
                val adContext = first as com.appodeal.ads.context.h
                val adUnitParams = second as AdUnitParams
                val adObject = target as r5_2
                // Any Throwable from the load, Errors included, is logged and reported to the
                // LoadCallback in third's field a instead of propagating. A JSONException becomes
                // LoadingError.IncorrectAdunit and everything else LoadingError.InternalError. The
                // thread name set here is not restored.
                try {
                    Thread.currentThread().name = "ApdAdObjectLoad"
                    adObject.f_3.load(adContext, adObject.g, adUnitParams, adObject.h_3)
                } catch (error: Throwable) {
                    val callback = (third as x).a as LoadCallback
                    Log.log(error)
                    callback.onLoadFailed(
                        if (error is JSONException) LoadingError.IncorrectAdunit else LoadingError.InternalError
                    )
                }
            }

            17 -> {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.d(
                    target as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher,
                    first as com.google.android.exoplayer2.source.MediaSourceEventListener,
                    second as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId,
                    third as com.google.android.exoplayer2.source.MediaLoadData
                )
            }

            18 -> {
                // first is passed before target, matching the argument order of the four-argument
                // String constructor.
                MintegralAdapter.a(
                    first as String, target as String,
                    second as String, third as MBBidRewardVideoHandler
                )
            }

            19 -> {
                // The JSONObject from second precedes the String from first in the call.
                MintegralAdapter.d(
                    target as MintegralAdapter, second as JSONObject, first as String,
                    third as RewardedVideoSmashListener
                )
            }

            20 -> {
                MintegralAdapter.g(
                    first as String, target as String,
                    second as String, third as MBBidNewInterstitialHandler
                )
            }

            21 -> {
                MintegralAdapter.f(
                    target as MintegralAdapter, second as JSONObject, first as String,
                    third as InterstitialSmashListener
                )
            }

            22 -> {
                // Both target and third must be Context instances for this kind.
                xr.h(
                    target as Context, first as qr, second as rr,
                    third as Context
                )
            }

            23 -> {
                n0_2.h(
                    target as ArrayList<String>,
                    first as String, second as n0_2.b_2, third as Context
                )
            }

            24 -> {
                x0_2.b(
                    target as Context, first as z2_2,
                    second as f0_2, third as x1_2
                )
            }

            25 -> {
                // The listener from second and the request from third precede the String from
                // first.
                PersonalizeApiClient.a(
                    target as PersonalizeApiClient,
                    second as PersonalizeApiClient.OnCompleteListener, third as PersonalizeRequest, first as String
                )
            }

            26 -> {
                PersonalizeApiClient.c(
                    target as PersonalizeApiClient,
                    first as PersonalizeApiClient.OnCompleteListener,
                    second as PersonalizeRequest, third as PersonalizeResponse
                )
            }

            27 -> {
                // second and third must both be Runnable instances, handed to LinkHandler.d after
                // the String.
                LinkHandler.d(target as LinkHandler, first as String, second as Runnable, third as Runnable)
            }

            28 -> {
                // Both first and third are cast to Consumer; the SomaAdRequest sits between them.
                val smaatoSdkRepository = target as SmaatoSdkRepository
                val somaRequestParams = first as Consumer<*>
                val somaAdRequest = second as SomaAdRequest
                val loadCallback = third as Consumer<*>
                SmaatoSdkRepository.i(smaatoSdkRepository, somaRequestParams, somaAdRequest, loadCallback)
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here: target and
                // first are passed first, then the VungleInitializer from second and the Lazy from
                // third.
                val vungleInitializer = second as VungleInitializer
                VungleInitializer.a(target as Context, first as String, vungleInitializer, third as Lazy<*>)
            }
        }
    }
}
