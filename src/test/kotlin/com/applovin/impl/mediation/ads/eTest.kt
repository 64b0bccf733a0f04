/*
 * Tests e, which is built from a target object and an integer kind and then run on the test
 * thread. Each test picks one kind and checks what running it did to the target: delayed reloads,
 * listener flushing, view and object teardown, queue persistence, crash-guarded flushing or plain
 * forwarding calls. Several kinds rename the current thread, so run() returns the thread name and
 * restoreThreadName puts the original back after each test. Logged failures are read back through
 * ShadowLog, and CallRecorder proxies log listener calls as strings.
 */
package com.applovin.impl.mediation.ads

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.appodeal.ads.AdController
import com.appodeal.ads.AdRequest
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.appodeal.ads.f6_2
import com.appodeal.ads.k1_2
import com.appodeal.ads.k6_2
import com.appodeal.ads.l3_2
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.p_2
import com.appodeal.ads.r5_2
import com.appodeal.ads.r6_2
import com.appodeal.ads.s4_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.x
import com.appsflyer.AFLogger
import com.facebook.internal.l_2
import com.facebook.internal.m_2
import com.google.firebase.messaging.j0_2
import com.google.firebase.storage.y
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testutil.CallRecorder

@RunWith(RobolectricTestRunner::class)
class eTest {
    private val app = RuntimeEnvironment.getApplication()
    private val threadName = Thread.currentThread().name

    /**
     * Puts the application into the static context holder before each test.
     */
    @Before fun startSdk() { com.appodeal.ads.context.h.b.a = app }

    /**
     * Some kinds rename the shared test thread, so the original name is restored to keep later
     * tests from seeing it.
     */
    @After fun restoreThreadName() { Thread.currentThread().name = threadName }

    private fun run(c: Any, kind: Int): String {
        e(c, kind).run()
        return Thread.currentThread().name
    }

    /**
     * Builds an ad object whose four-argument callback does nothing.
     */
    private fun adObject() = r5_2({ _, _, _, _ -> }, null, null)

    /**
     * Sets y and w on the controller, runs kind 9, checks the thread name it set, and returns the
     * controller for inspection.
     */
    private fun reload(request: AdRequest?, u: Double, y: Int, factor: Double): AdController {
        val controller = AdController(request, u).apply { this.y = y; w = factor }
        assertEquals("ApdReloadAdAfterFailed", run(l3_2(controller), 9))
        return controller
    }

    @Test fun reloadAfterFailedLoadScalesAndCapsDelay() {
        // The delay of 30000 is scaled by the factor 1.5, giving 45000, and the trace shows q was
        // called with the application.
        val fresh = reload(null, 1.0, 30000, 1.5)
        assertEquals(45000, fresh.y)
        assertEquals(listOf("q", app), fresh.trace)
        assertEquals(listOf("q", app), reload(AdRequest(true), 1.0, 1, 1.0).trace)
        // A controller built with AdRequest(false), u 0.0 and x set ends with y 4 and never calls
        // q, so its trace stays null.
        val kept = AdController(AdRequest(false), 0.0).apply { y = 3; w = 10.0; x = 1.5 }
        e(l3_2(kept), 9).run()
        assertEquals(4, kept.y)
        assertNull(kept.trace)
        // The delay of 60000 scaled by 2.0 would be 120000, but the result is capped at 100000.
        assertEquals(100000, reload(null, 1.0, 60000, 2.0).y)
        val error = IllegalStateException("no network")
        val failing = object : AdController(null, 1.0) {
            override fun q(context: Context) = throw error
        }.apply { y = 500; w = 2.0 }
        // When q throws, y stays at 500 and the exception is logged exactly once under the SDK's
        // log tag.
        e(l3_2(failing), 9).run()
        assertEquals(500, failing.y)
        assertSame(error, ShadowLog.getLogsForTag("Appodeal").single().throwable)
    }

    @Test fun initializationFinishedTellsEveryListenerAndEmptiesList() {
        val applovin = com.appodeal.ads.adapters.applovin_max.c()
        val late = CallRecorder()
        var early = 0
        val adder = object : AdNetworkInitializationListener {
            override fun onInitializationFailed(error: LoadingError?) {}

            override fun onInitializationFinished() {
                // On its first notification, this listener appends a second listener to the very
                // list being flushed.
                if (early++ == 0) applovin.a.set(applovin.a.value + com.appodeal.ads.adapters.applovin_max.d(late.of()))
            }
        }
        applovin.a.set(listOf(com.appodeal.ads.adapters.applovin_max.d(adder)))
        e(applovin, 10).run()
        // The appending listener is notified twice and the late one once, and the list ends empty,
        // so listeners added mid-flush are still reached.
        assertEquals(2, early)
        assertEquals(listOf("onInitializationFinished()"), late.calls)
        assertTrue(applovin.a.value.isEmpty())

        val levelPlay = com.appodeal.ads.adapters.level_play.c()
        val calls = CallRecorder()
        levelPlay.a.set(List(2) { com.appodeal.ads.adapters.level_play.d(calls.of()) })
        // Kind 13 does the same for a different adapter: both listeners are told, and the list is
        // left empty.
        e(levelPlay, 13).run()
        assertEquals(2, calls.calls.size)
        assertTrue(levelPlay.a.value.isEmpty())
    }

    @Test fun videoPlayerFinishesAndLetsScreenSleep() {
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        // The 128 window flag is set first, so the assertion below shows that kind 11 clears it as
        // well as finishing the activity.
        activity.window.addFlags(128)
        e(activity, 11).run()
        assertEquals(0, activity.window.attributes.flags and 128)
        assertTrue(activity.isFinishing)
    }

    @Test fun failedClickTrackingReachesListener() {
        val recorder = CallRecorder()
        assertEquals("ApdClickRequestFail", run(x(recorder.of<UnifiedAdCallbackClickTrackListener>()), 14))
        assertEquals(listOf("onTrackError()"), recorder.calls)
        // A null listener must be tolerated: the run completes without throwing.
        e(x(null), 14).run()
    }

    @Test fun rendererAdObjectAndNativeNotifier() {
        val view = View(app)
        // The renderer holds a weak reference to a view plus one part, and destroying it must
        // clear both.
        val renderer = s4_2().apply { g_3 = java.lang.ref.WeakReference(view); p += "part" }
        assertEquals("ApdViewRendererDestroy", run(renderer, 15))
        assertNull(renderer.g_3.get())
        assertTrue(renderer.p.isEmpty())
        val adObject = adObject()
        assertEquals("ApdAdObjectDestroy", run(adObject, 16))
        assertEquals(listOf("i", adObject), adObject.trace)
        val callbacks = CallRecorder()
        assertEquals("ApdNotifyNativeAdLoaded", run(r6_2(callbacks.of<NativeCallbacks>()), 18))
        // With null callbacks nothing is recorded, and the native notifier and the ad object's
        // destroy account for the two verbose log lines.
        e(r6_2(null), 18).run()
        assertEquals(listOf("onNativeLoaded()"), callbacks.calls)
        assertEquals(2, ShadowLog.getLogsForTag("Appodeal").count { it.type == Log.VERBOSE })
    }

    @Test fun adObjectLoaderLoadsOrReportsError() {
        val adObject = adObject()
        val task = b.b_2(adObject, k6_2())
        assertEquals("ApdAdObjectLoader", run(task, 19))
        // The loader puts the task into the fourth argument of its load call, wrapped in an x.
        assertSame(task, (adObject.trace!![3] as x).a)
        val badUnit = object : r5_2({ _, _, _, _ -> }, null, null) {
            override fun c(context: com.appodeal.ads.context.h, adUnit: k6_2, callback: x) = throw JSONException("bad")
        }
        // A JSONException from the ad unit becomes IncorrectAdunit. A null ad object becomes
        // InternalError.
        assertEquals(LoadingError.IncorrectAdunit, b.b_2(badUnit, k6_2()).also { e(it, 19).run() }.trace)
        assertEquals(LoadingError.InternalError, b.b_2(null, k6_2()).also { e(it, 19).run() }.trace)
        val logged = ShadowLog.getLogsForTag("Appodeal").map { it.throwable.javaClass }
        // The NullPointerException from the null ad object is logged too, after the JSONException.
        assertEquals(listOf(JSONException::class.java, NullPointerException::class.java), logged)
    }

    @Test fun appEventsFlushRunsBehindCrashGuard() {
        val events = com.facebook.appevents.h
        events.flushes = ArrayList()
        e(com.facebook.appevents.p_2.EXPLICIT, 22).run()
        assertEquals(listOf(com.facebook.appevents.p_2.EXPLICIT), events.flushes)
        // An unmodifiable list makes the flush fail, and the check below shows the class is then
        // flagged.
        events.flushes = java.util.Collections.unmodifiableList(ArrayList())
        e(com.facebook.appevents.p_2.EXPLICIT, 22).run()
        assertTrue(l2.a_2.b(com.facebook.appevents.h::class.java))
        events.flushes = ArrayList()
        // Once flagged, the flush adds nothing, even with a fresh writable list.
        e(com.facebook.appevents.p_2.EXPLICIT, 22).run()
        assertTrue(events.flushes.isEmpty())
    }

    @Test fun dequeIsSavedWithSeparators() {
        val prefs = app.getSharedPreferences("queue", Context.MODE_PRIVATE)
        val queue = dg.k_2(prefs, "topics", ",").apply { f += "a"; f += "b" }
        e(queue, 26).run()
        // Every item is written followed by the separator, trailing one included, so "a" and "b"
        // give "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null))
    }

    @Test fun slowMessagingIntentIsLoggedAndFinished() {
        val request = j0_2(Intent("com.example.SEND"))
        // The request's task must complete with a null result, and the one warning must name the
        // intent's action.
        e(request, 27).run()
        assertTrue(request.b.task.isComplete)
        assertNull(request.b.task.result)
        val log = ShadowLog.getLogsForTag("FirebaseMessaging").single()
        assertEquals(Log.WARN, log.type)
        assertEquals("Service took too long to process intent: com.example.SEND finishing.", log.msg)
    }

    @Test fun storageTaskAlwaysEnds() {
        val task = y()
        e(task, 28).run()
        assertEquals(listOf("k", "a"), task.calls)
        val failing = object : y() {
            override fun k() = throw IllegalStateException("upload failed")
        }
        // When k throws, a still runs and the exception still reaches the caller, as the recorded
        // ["a"] shows.
        assertThrows(IllegalStateException::class.java) { e(failing, 28).run() }
        assertEquals(listOf("a"), failing.calls)
    }

    @Test fun debugNetworkLaunchesLoaderForAdType() {
        val owner = com.smaato.sdk.core.remoteconfig.publisher.b_2(p_2(AdType.Native))
        assertEquals("ApdDebugNetwork", run(owner, 8))
        val loader = f6_2.d_3.value as k1_2
        // The loader starts its work in child jobs, so the test joins them all before reading its
        // trace.
        runBlocking { (loader.a.value as CoroutineScope).coroutineContext[Job]!!.children.forEach { it.join() } }
        assertEquals(AdType.Native, loader.trace)
    }

    @Test fun featureStateReachesCallback() {
        val recorder = CallRecorder()
        // A name in the disabled set reports false, and any other name reports true.
        m_2.disabled += "off"
        e(l_2(recorder.of(), "off"), 23).run()
        e(l_2(recorder.of(), "on"), 23).run()
        assertEquals(listOf("a(false)", "a(true)"), recorder.calls)
    }

    @Test fun forwardingKindsCallTheirMembers() {
        val targets = mapOf(
            0 to MaxFullscreenAdImpl(), 1 to MaxFullscreenAdImpl.b_2(), 2 to com.applovin.impl.sdk.b_2(),
            3 to com.applovin.impl.sdk.f(), 4 to com.applovin.impl.sdk.k_2(), 5 to com.applovin.impl.sdk.network.b_2(),
            6 to com.applovin.mediation.nativeAds.MaxNativeAdView(), 7 to com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer(),
            17 to com.appodeal.ads.utils.k_2(), 21 to com.facebook.f(),
            24 to com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector(),
            25 to com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(), 99 to com.inmobi.ads.InMobiBanner()
        )
        // Each kind is run against its own target, and the first trace entry of every target is
        // compared below, in map insertion order.
        targets.forEach { (kind, target) -> e(target, kind).run() }
        assertEquals(
            listOf("i", "e", "a", "a", "b", "d", "c", "c", "d", "a", "h0", "a", "a"),
            targets.values.map { (it.javaClass.getMethod("getTrace").invoke(it) as List<*>)[0] }
        )
        val logged: (Any?) -> Unit = {}
        // Kind 20 hands the lambda itself to the logger's static trace.
        e(logged, 20).run()
        assertEquals(listOf("a", logged), AFLogger.trace)
        val recorder = CallRecorder()
        e(recorder.of<com.appodeal.ads.adapters.iab.utils.b_2>(), 12).run()
        assertEquals(listOf("b()"), recorder.calls)
    }
}
