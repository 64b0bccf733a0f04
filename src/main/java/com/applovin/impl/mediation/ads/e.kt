/*
 * Dispatches a single Runnable to one of many actions: the constructor stores an object c and an
 * integer code b, and run() casts c to the type that code expects and does that branch's work.
 * Codes 0 to 28 each have their own branch, and any other value, including a negative one, falls
 * to the last branch, which treats c as an InMobiBanner. A code that does not match the object
 * fails with a ClassCastException only when run() executes. Several branches rename the current
 * thread first, and that name stays on the thread after run() returns.
 */
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.SharedPreferences
import android.view.WindowManager

import com.applovin.impl.sdk.k_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.appodeal.ads.f6_2
import com.appodeal.ads.k1_2
import com.appodeal.ads.k6_2
import com.appodeal.ads.l3_2
import com.appodeal.ads.modules.common.internal.LogConstants
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.p_2
import com.appodeal.ads.r0_2
import com.appodeal.ads.r5_2
import com.appodeal.ads.r6_2
import com.appodeal.ads.s4_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.x
import com.appsflyer.AFLogger
import com.facebook.internal.l_2
import com.facebook.internal.m_2
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.messaging.j0_2
import com.google.firebase.storage.y
import com.inmobi.ads.InMobiBanner
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter

import java.lang.ref.WeakReference
import java.util.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONException

// Runs one of several deferred actions on the captured object, selected by [b].
public class e(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    /**
     * Every cast sits outside the try blocks, including in branches 9 and 19, so a wrong object
     * type always escapes run() and is never logged.
     */
    override public fun run() {
        when (b) {
            0 -> MaxFullscreenAdImpl.i(c as MaxFullscreenAdImpl)
            1 -> MaxFullscreenAdImpl.b_2.e(c as MaxFullscreenAdImpl.b_2)
            2 -> com.applovin.impl.sdk.b_2.a(c as com.applovin.impl.sdk.b_2)
            3 -> com.applovin.impl.sdk.f.a(c as com.applovin.impl.sdk.f)
            4 -> k_2.b(c as k_2)
            5 -> com.applovin.impl.sdk.network.b_2.d(c as com.applovin.impl.sdk.network.b_2)
            6 -> MaxNativeAdView.c(c as MaxNativeAdView)
            7 -> MaxAdPlacer.c(c as MaxAdPlacer)
            8 -> {
                val owner = c as com.smaato.sdk.core.remoteconfig.publisher.b_2
                Thread.currentThread().name = "ApdDebugNetwork"
                // launch returns at once, so the work built by r0_2 for this ad type runs later in
                // the loader's scope, not before run() ends.
                val loader = f6_2.d_3.value as k1_2
                val adType: AdType = (owner.e as p_2).f_3
                (loader.a.value as CoroutineScope).launch(block = r0_2(loader, adType, null, 1))
            }
            9 -> {
                val reloader = c as l3_2
                try {
                    Thread.currentThread().name = "ApdReloadAdAfterFailed"
                    // When there is no current request, or e() on it returns true, q is called
                    // with the application context before the delay is scaled.
                    val request = reloader.a().t()
                    if (request == null || request.e()) {
                        reloader.a().q(com.appodeal.ads.context.h.b.a.applicationContext)
                    }
                    val controller = reloader.a()
                    // The factor is w only when u() is positive, and x when it is zero, negative
                    // or NaN (NaN > 0.0 is false). Example: y = 4000 with w = 2.5 gives (4000 *
                    // 2.5).toInt() = 10000, since toInt truncates.
                    if (controller.u() > 0.0) {
                        controller.y = (controller.y * controller.w).toInt()
                    } else {
                        controller.y = (controller.y * controller.x).toInt()
                    }
                    // Cap the reload delay
                    if (controller.y >= 100000) {
                        controller.y = 100000
                    }
                } catch (error: Exception) {
                    Log.log(error)
                }
            }
            10 -> {
                val initializer = c as com.appodeal.ads.adapters.applovin_max.c
                // Notify all pending listeners, then atomically reset the list to empty
                do {
                    val listeners = initializer.a
                    val current = listeners.value
                    for (listener in current as List<*>) {
                        (listener as com.appodeal.ads.adapters.applovin_max.d).b.onInitializationFinished()
                    }
                } while (!listeners.b(current, emptyList()))
            }
            11 -> {
                val activity: Activity = c as VideoPlayerActivity
                // FLAG_KEEP_SCREEN_ON is cleared before finish(), so the device may dim and sleep
                // again once the player closes.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                activity.finish()
            }
            12 -> (c as com.appodeal.ads.adapters.iab.utils.b_2).b()
            13 -> {
                val initializer = c as com.appodeal.ads.adapters.level_play.c
                val listeners = initializer.a
                // Notify all pending listeners, then atomically reset the list to empty
                do {
                    val current = listeners.value
                    for (listener in current as List<*>) {
                        (listener as com.appodeal.ads.adapters.level_play.d).b.onInitializationFinished()
                    }
                } while (!listeners.b(current, emptyList()))
            }
            14 -> {
                val clickTracker = c as x
                Thread.currentThread().name = "ApdClickRequestFail"
                // When the listener is null, nothing is reported, and only the thread name
                // changes.
                val listener = clickTracker.a as UnifiedAdCallbackClickTrackListener?
                listener?.onTrackError()
            }
            15 -> {
                val renderer = c as s4_2
                Thread.currentThread().name = "ApdViewRendererDestroy"
                // After this, g_3.get() yields null, and p is emptied, so the renderer keeps no
                // references from before the destroy.
                renderer.g_3 = WeakReference(null)
                renderer.p.clear()
            }
            16 -> {
                val adObject = c as r5_2
                Thread.currentThread().name = "ApdAdObjectDestroy"
                adObject.i()
            }
            17 -> (c as com.appodeal.ads.utils.k_2).d()
            18 -> {
                val notifier = c as r6_2
                Thread.currentThread().name = "ApdNotifyNativeAdLoaded"
                Log.log("Native", LogConstants.EVENT_NOTIFY_LOADED, Log.LogLevel.verbose)
                // A null callbacks leaves only the verbose log line as the effect of this branch.
                val callbacks: NativeCallbacks? = notifier.e
                callbacks?.onNativeLoaded()
            }
            19 -> {
                val loadTask = c as b.b_2
                try {
                    Thread.currentThread().name = "ApdAdObjectLoader"
                    (loadTask.d as r5_2).c(com.appodeal.ads.context.h.b, loadTask.c as k6_2, x(loadTask))
                } catch (error: Throwable) {
                    Log.log(error)
                    if (error is JSONException) {
                        loadTask.a(LoadingError.IncorrectAdunit)
                    } else {
                        loadTask.a(LoadingError.InternalError)
                    }
                }
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                AFLogger.a(c as Function1<Any?, Unit>)
            }
            21 -> (c as com.facebook.f).a()
            22 -> {
                val reason = c as com.facebook.appevents.p_2
                // The call is skipped entirely when l2.a_2.b returns true for class h. Otherwise,
                // any Throwable from h.d goes to l2.a_2.a with that class instead of propagating.
                if (!l2.a_2.b(com.facebook.appevents.h::class.java)) {
                    try {
                        com.facebook.appevents.h.d(reason)
                    } catch (error: Throwable) {
                        l2.a_2.a(com.facebook.appevents.h::class.java, error)
                    }
                }
            }
            23 -> {
                val request = c as l_2
                // The boolean that m_2 derives from request.b is passed straight to request.a, and
                // nothing is stored here.
                val enabled = m_2.b(request.b)
                request.a.a(enabled)
            }
            24 -> DefaultAnalyticsCollector.h0(c as DefaultAnalyticsCollector)
            25 -> SsMediaSource.a(c as SsMediaSource)
            26 -> {
                val queue = c as dg.k_2
                // Locking the deque while iterating stops other code that locks the same deque
                // from changing it mid-write. Every item, the last included, is followed by the
                // separator e_3, so items "a","b" with separator "," are stored as "a,b,".
                synchronized(queue.f as ArrayDeque<*>) {
                    val editor = (queue.c_3 as SharedPreferences).edit()
                    val key = queue.d_3 as String
                    val builder = StringBuilder()
                    for (item in queue.f as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.e_3 as String)
                    }
                    // commit() writes synchronously on this thread, and its success result is
                    // ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            27 -> {
                val request = c as j0_2
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                // trySetResult completes the task with null, or does nothing if the task was
                // already completed elsewhere.
                request.b.trySetResult(null)
            }
            28 -> {
                val task = c as y
                try {
                    // finally makes a() run even when k() throws, and that exception still
                    // propagates out of run().
                    task.k()
                } finally {
                    task.a()
                }
            }
            else -> InMobiBannerAdapter.a(c as InMobiBanner)
        }
    }
}
