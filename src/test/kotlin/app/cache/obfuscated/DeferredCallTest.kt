/*
 * Tests the deferred call's kinds: writing only the session metadata that is set, loading an ad
 * object on a named thread and mapping any throwable to a load error, posting a load-failed
 * notice, and forwarding stored values to one member per kind. Thread-running kinds are started
 * through nameAfter so their thread name can be checked. The other kinds are called with run()
 * directly and checked through trace lists or recorded call strings.
 */
package app.cache.obfuscated

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.h2_2
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.context.h
import com.appodeal.ads.k6_2
import com.appodeal.ads.l3_2
import com.appodeal.ads.networking.LoadingError.IncorrectAdunit
import com.appodeal.ads.networking.LoadingError.InternalError
import com.appodeal.ads.r5_2
import com.appodeal.ads.x
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.my.target.t5_2
import com.my.target.y2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.vungle.ads.internal.VungleInitializer
import java.io.File
import metadata.SessionMetadata
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testutil.CallRecorder

@RunWith(RobolectricTestRunner::class)
class DeferredCallTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Runs [call] on a thread of its own and gives back the name that thread has afterwards. */
    private fun nameAfter(call: DeferredCall): String = Thread(call).run { start(); join(); name }

    @Test
    fun sessionMetadataWritesOnlyWhatIsSet() {
        val store = MetadataStore(folder.root)
        val metadata = SessionMetadata(store)
        metadata.userId.set("user-7", true)
        // Only the user id is set, so one user file is written. The key map and the entry list
        // also produce files, and the pair entry is stored through its toString form, "(paid, 2)".
        DeferredCall(0, metadata, "s1", mapOf("plan" to "pro"), listOf("opened", "paid" to 2)).run()
        assertEquals("user-7", JSONObject(File(folder.root, "s1.user.json").readText()).getString("userId"))
        assertEquals("pro", JSONObject(File(folder.root, "s1.keys.json").readText()).getString("plan"))
        assertEquals("[\"opened\",\"(paid, 2)\"]", File(folder.root, "s1.entries.json").readText())

        DeferredCall(0, SessionMetadata(store), "s2", emptyMap<String, String>(), emptyList<Any>()).run()
        // The second session has nothing set and nothing to write, so the folder still holds only
        // the three files from the first session.
        assertEquals(3, folder.root.list()!!.size)
    }

    @Test
    fun adObjectLoadLoadsAndReportsAnyThrowable() {
        val context = h()
        val params = CallRecorder().of<AdUnitParams>()
        var loaded: List<Any?>? = null
        val adObject = r5_2({ c, g, p, cb -> loaded = listOf(c, g, p, cb) }, "params", "callback")
        // The callback is the load task that e's kind 19 wraps in x.
        val task = b.b_2(null, null)
        // The call renames its thread before loading, so the name can be read after join().
        assertEquals("ApdAdObjectLoad", nameAfter(DeferredCall(adObject, context, params, x(task), k6_2())))
        // The load gets the context, the ad object's own params string, the unit params and then
        // the ad object's callback string, in that order.
        assertEquals(listOf(context, "params", params, "callback"), loaded)

        // A JSON parse failure is reported as an incorrect ad unit and any other throwable, even
        // an Error, as an internal error. The throwable itself is logged.
        for ((error, reported) in mapOf(JSONException("bad unit") to IncorrectAdunit, StackOverflowError() to InternalError)) {
            nameAfter(DeferredCall(r5_2({ _, _, _, _ -> throw error }, null, null), context, params, x(task), k6_2()))
            assertEquals(reported, task.trace)
            assertSame(error, ShadowLog.getLogsForTag("Appodeal").last().throwable)
        }
    }

    @Test
    fun loadFailedNoticeHandsRequestAndAdObjectToNotifier() {
        val recorder = CallRecorder()
        val request = k6_2()
        val adObject = r5_2({ _, _, _, _ -> }, null, null)
        // Kind 14 runs on a thread with its own name and gives the notifier's p the request and
        // the ad object, in that order.
        assertEquals("ApdNotifyAdLoadFailed", nameAfter(DeferredCall(14, l3_2(recorder.of()), request, adObject, null)))
        assertEquals(listOf("p($request, $adObject)"), recorder.calls)
    }

    @Test
    fun forwardingKindsCallTheirMemberWithTheValuesInBranchOrder() {
        val context = RuntimeEnvironment.getApplication()
        val recorder = CallRecorder()
        val dispatcher = MediaSourceEventListener.EventDispatcher()
        val listener = recorder.of<MediaSourceEventListener>()
        val period = MediaSource.MediaPeriodId()
        val load = MediaLoadData()
        // Each kind records the name of the member it called first, then its values. Kind 7 puts
        // its null slot last, which shows that the branch order, not the constructor order,
        // decides the call.
        DeferredCall(1, dispatcher, listener, period, load).run()
        assertEquals(listOf("b", dispatcher, listener, period, load), dispatcher.trace)

        val mediaRequest = t5_2.a_2()
        DeferredCall(3, recorder.of<y2_2>(), "pid", mediaRequest, context).run()
        assertEquals(listOf("a(pid, $mediaRequest, $context)"), recorder.calls)

        val fullscreen = h2_2()
        val observer = AppLovinFullscreenAdViewObserver()
        DeferredCall(7, fullscreen, null, context, observer).run()
        assertEquals(listOf("c", fullscreen, context, observer, null), fullscreen.trace)

        val handler = MBBidRewardVideoHandler()
        // In kinds 18 and 25 the kind is the last constructor argument, not the first.
        DeferredCall("unit", "placement", "token", handler, 18).run()
        assertEquals(listOf("a", "unit", "placement", "token", handler), handler.trace)

        val client = PersonalizeApiClient()
        val onComplete = recorder.of<PersonalizeApiClient.OnCompleteListener>()
        val personalize = PersonalizeRequest()
        DeferredCall(client, onComplete, personalize, "token", 25).run()
        assertEquals(listOf("a", client, onComplete, personalize, "token"), client.trace)

        val initializer = VungleInitializer()
        val lazyValue = lazy { 1 }
        DeferredCall(99, context, "app", initializer, lazyValue).run()
        assertEquals(listOf("a", context, "app", initializer, lazyValue), initializer.trace)
    }
}
