/*
 * Tests the dispatcher's many constructor kinds under Robolectric, each driving one callback path:
 * enriching crash events with tags and contexts, walking a cache folder to send files, binding a
 * native banner, handing off a first user, building a component from executors, routing VAST
 * results, writing local mutations, and forwarding calls. Doubles such as CallRecorder log each
 * call as text, and other collaborators keep a trace list, so each test states which arguments
 * reached which target and in what order. Most tests build a fresh dispatcher, but the shared
 * recorder is reused by helpers, so each test reads only its own calls.
 */
package app.bridge

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.widget.TextView
import com.appodeal.ads.adapters.admob.R
import com.appodeal.ads.adapters.admob.unified.UnifiedAdRevenueListener
import com.appodeal.ads.adapters.admobnative.banner.a_2 as BannerState
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.pubmatic.sdk.common.cache.POBCacheManager
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.WrapperResolver
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult
import io.sentry.ILogger
import io.sentry.RateLimiter
import io.sentry.SentryValues
import io.sentry.ThreadHint
import io.sentry.b0
import io.sentry.k_2
import io.sentry.q3_2
import io.sentry.q_2
import io.sentry.r_2
import io.sentry.protocol.SentryThread
import io.sentry.protocol.e0_2
import io.sentry.protocol.j_2
import io.sentry.protocol.s_2
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowStatFs
import testutil.CallRecorder

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The Robolectric application, which supplies the package name, the system services and the
     * resources that the tests below check.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()
    /**
     * One gigabyte, 2^30 bytes, so memory and storage sizes can be written as whole gigabytes and
     * read back as "N.0" tags.
     */
    private val gb = 1L shl 30

    /**
     * Builds a dispatcher around fresh data holders and enriches the given event in place, with
     * only the last resumed activity and the SDK version set.
     */
    private fun enrich(event: q3_2, hint: b0 = b0(), lastActivity: String? = null): q3_2 {
        val app = ApplicationData().apply { lastResumedActivityName = lastActivity; sdkVersion = "3.4.0" }
        return CallbackDispatcher(context, app, UserPersonalData(), DeviceData()).enrichEvent(event, hint)
    }

    @Test
    fun enrichEventFillsMechanismsContextsTagsAndDebugImage() {
        // Free memory is 2 GB and the device context below reports 4 GB in total, so the tags
        // become "2.0" and "4.0".
        val memory = ActivityManager.MemoryInfo().apply { availMem = 2 * gb }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        // With the default 4096-byte block size, 8 × 262144 blocks make 8 GB in total and 262144
        // available blocks make 1 GB. The free-block count is 0, so the "1.0" free tag must come
        // from the available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 262144, 0, 262144)
        ShadowBuild.setBrand("brand")
        ShadowBuild.setManufacturer("maker")
        // This exception already has a mechanism, which enrichment must leave as it is. The first
        // exception has none and must be given one.
        val kept = j_2().apply { b = "UncaughtExceptionHandler" }
        val event = q3_2().apply {
            u = SentryValues(listOf(s_2(), s_2().apply { g = kept }))
            j = e0_2().apply { d = "old" }
            c_3["device"] = io.sentry.protocol.f().apply { n = 4 * gb }
            p = hashMapOf("other" to 1)
        }
        // An activity from a known ad SDK package is passed as the last activity, so the network
        // tag comes from the activity.
        enrich(event, lastActivity = "com.applovin.adview.AppLovinFullscreenActivity")

        // The first exception had no mechanism, so it gains one that is marked handled.
        val added = event.u!!.a!![0].g!!
        assertEquals(listOf("CaughtExceptionHandler", true), listOf(added.b, added.e))
        assertSame(kept, event.u!!.a!![1].g)
        // The old value "old" is overwritten with the app's package name.
        assertEquals(context.packageName, event.j!!.d)
        val tags = listOf("os", "network", "package", "ram_size_gb", "ram_free_gb", "storage_size_gb", "storage_free_gb", "was_caught", "last_activity", "brand", "manufacturer")
        assertEquals(
            listOf("Android", "AppLovin", context.packageName, "4.0", "2.0", "8.0", "1.0", "true", "com.applovin.adview.AppLovinFullscreenActivity", "brand", "maker"),
            tags.map { event.tags[it] }
        )
        // Existing contexts survive, and the dispatcher's own map is added next to them under its
        // key.
        assertEquals(1, event.p!!["other"])
        assertEquals("3.4.0", (event.p!!["appodeal"] as Map<*, *>)["sdk"])
        // Exactly one debug image, of the proguard type, is attached.
        assertEquals(listOf("proguard"), event.o!!.c_3!!.map { it.type })
    }

    @Test
    fun networkComesFromActivityElseHintedThreadElseEventElseUserApp() {
        fun network(activity: String?, thread: String, frame: String) = enrich(
            q3_2().apply { u = SentryValues(listOf(s_2(listOf(frame)))) },
            b0().apply { d = ThreadHint(SentryThread(listOf(thread))) },
            activity
        ).tags["network"]
        assertEquals("AppLovin", network("com.applovin.A", "com.my.target.B", "com.smaato.C"))
        assertEquals("MyTarget", network("app.Main", "com.my.target.B", "com.smaato.C"))
        assertEquals("Smaato", network(null, "app.Worker", "com.smaato.C"))
        assertEquals("UserApp", network("app.Main", "app.Worker", "app.Model"))
    }

    /**
     * Wires a processor to the optional rate limiter, a logger double and the shared
     * processed-path set, runs one pass over the folder with c(), and returns the processor so its
     * sent list can be checked.
     */
    private fun process(dir: File, limiter: RateLimiter? = null, processed: MutableSet<String> = HashSet(), log: CallRecorder = recorder) =
        log.of<ILogger>().let { logger -> r_2({ limiter }, logger, 15000L, processed).also { CallbackDispatcher(0, "cache", logger, it, dir).c() } }
    /**
     * Counts the logger calls of a given level whose message starts with the given format string.
     * The %s arguments are not expanded here.
     */
    private fun logged(level: String, message: String) = recorder.calls.count { it.startsWith("h($level, $message") }

    @Test
    fun cStopsForAMissingPlainOrUnreadableFolder() {
        val plain = tmp.newFile()
        // A directory whose listFiles() returns null, so the third stop case is reached even
        // though the directory exists.
        val unreadable = object : File(tmp.root.path) { override fun listFiles(): Array<File>? = null }
        // Each bad folder is paired with the log line that must end the pass: a missing path gives
        // a warning, while a plain file or an unlistable directory gives an error.
        val stops = mapOf(File(tmp.root, "none") to "WARNING, Directory '%s' doesn't exist.", plain to "ERROR, Cache dir %s is not a directory.", unreadable to "ERROR, Cache dir %s is null.")
        for ((dir, stop) in stops) {
            val log = CallRecorder()
            assertTrue(process(dir, log = log).sent.isEmpty())
            // Started, "Processing dir.", the stop, Finished: nothing is processed after the stop.
            assertEquals(4, log.calls.size)
            assertTrue(log.calls[2].startsWith("h($stop"))
        }
    }

    /**
     * A subfolder and a file whose path is already in the processed set must be skipped with debug
     * logs, and only the two new files are sent.
     */
    @Test
    fun cSendsEachNewFileWithItsHintAndPausesBetweenThem() {
        tmp.newFolder("sub")
        val done = tmp.newFile("done")
        val files = setOf(tmp.newFile("a"), tmp.newFile("b"))
        val processed = hashSetOf(done.absolutePath)
        val start = System.nanoTime()
        val processor = process(tmp.root, processed = processed)

        // With two files sent, the whole pass takes at least 200 ms, which shows there is a wait
        // around each send.
        assertTrue(System.nanoTime() - start >= 200_000_000)
        assertEquals(files, processor.sent.map { it.first }.toSet())
        for ((file, hint) in processor.sent) {
            val sendHint = hint.typeCheck as q_2
            assertEquals(file.absolutePath, sendHint.path)
            // The hint holds the same processed-path set rather than a copy, so whoever handles
            // the hint can record the path where the next pass will see it.
            assertSame(processed, sendHint.processedPaths)
        }
        val messages = listOf("File %s is not a File.", "File '%s' has already been processed", "Started processing", "Finished processing")
        assertTrue(messages.all { logged("DEBUG", it) > 0 })
    }

    @Test
    fun cStopsThePassOnceRateLimitingIsActive() {
        tmp.newFile("a")
        tmp.newFile("b")
        // All categories are rate limited, so the pass stops before sending anything and logs the
        // notice exactly once, not once per file.
        val processor = process(tmp.root, RateLimiter().apply { active += k_2.All })
        assertTrue(processor.sent.isEmpty())
        assertEquals(1, logged("INFO", "DirectoryProcessor, rate limiting active."))
    }

    @Test
    fun onNativeAdLoadedInflatesBindsAndReportsTheHeight() {
        // A leaderboard request is reported with a height of 90 and any other request with 50.
        for ((leaderboard, height) in listOf(true to 90, false to 50)) {
            val banner = CallRecorder()
            val state = BannerState()
            val ad = NativeAd("Headline", "Install")
            CallbackDispatcher(state, context, UnifiedBannerParams { leaderboard }, banner.of<UnifiedBannerCallback>())
                .onNativeAdLoaded(ad)
            // The dispatcher stores the inflated view and the ad in the banner state, binds the ad
            // to the view, and sets a revenue listener on the ad before it reports the load.
            val view = state.b!!
            assertSame(ad, state.a)
            assertSame(ad, view.nativeAd)
            assertEquals("Headline", view.requireViewById<TextView>(R.id.apd_native_headline).text.toString())
            assertTrue(ad.paidEventListener is UnifiedAdRevenueListener)
            assertEquals(listOf("onAdLoaded($view, $height)"), banner.calls)
        }
    }

    @Test
    fun onNativeAdLoadedReportsAnyFailureAsInternalError() {
        val state = BannerState()
        // The size check throws, and the dispatcher must turn that throw into a single failure
        // callback instead of letting it escape.
        val ad = NativeAd(null, null)
        CallbackDispatcher(state, context, UnifiedBannerParams { error("no size") }, recorder.of<UnifiedBannerCallback>())
            .onNativeAdLoaded(ad)
        // The ad is stored in the state before the step that fails, so it stays stored even though
        // the load fails.
        assertSame(ad, state.a)
        assertEquals(listOf("onAdLoadFailed(InternalError)"), recorder.calls)
    }

    @Test
    fun firstUserCompletesTheTaskAndLaterOnesGoToTheQueue() {
        val client = m6.n_2()
        val firstUser = TaskCompletionSource<Any?>()
        // The executor runs tasks inline, so both handoffs finish before the assertions run.
        val dispatcher = CallbackDispatcher(client, AtomicBoolean(), firstUser, t6.d { it.run() }, 0)
        val first = k6.e()
        val later = k6.e()
        dispatcher.a(first)
        dispatcher.a(later)
        assertSame(first, firstUser.task.result)
        assertEquals(listOf(later), client.trace)
    }

    @Test
    fun eBuildsTheComponentWithTheExecutorsUnderTheSlotKeys() {
        // Keys 0 to 2 map to the three plain executors and key 3 maps to the scheduled executor.
        // The component must pick each executor up by its key, in that order.
        val keys = List(4) { s4.p_2() }
        val executors = List(3) { Executor { it.run() } }
        val scheduled = Executors.newSingleThreadScheduledExecutor()
        val app = e4.j_2()
        val dependency = u6.e()
        val container = e5.c(mapOf(e4.j_2::class.java to app, u6.e::class.java to dependency, keys[3] to scheduled) + keys.zip(executors))
        // The scheduled executor is shut down only after the component is built, because it is
        // only stored and compared, never used.
        val component = CallbackDispatcher(keys[0], keys[1], keys[2], keys[3], 0).e(container) as n4.b_2
        scheduled.shutdown()
        assertEquals(
            executors + scheduled,
            listOf(component.executor, component.uiExecutor, component.blockingExecutor, component.scheduledExecutor)
        )
        assertSame(app, component.app)
        assertSame(dependency, component.provider())
    }

    @Test
    fun acceptSendsKindEightToDAndOtherKindsToA() {
        val consumer = recorder.of<NonNullConsumer<VastResult>>()
        val result = VastResult()
        val builder = VastResult.Builder()
        val seen = HashSet<Any>()
        val parsed = ParseResult<VastTree>()
        CallbackDispatcher(seen, builder, parsed, consumer, 8).accept(result)
        assertEquals(listOf(seen, parsed, consumer, result), builder.trace)
        val resolver = WrapperResolver()
        val tree = VastTree()
        val helper = gc.a_2()
        CallbackDispatcher(resolver, consumer, tree, helper, 3).accept(result)
        assertEquals(listOf(consumer, tree, helper, result), resolver.trace)
    }

    @Test
    fun getWritesMutationsLocallyUnderANewBatch() {
        val known = p6.h("docs/known")
        val fresh = p6.h("docs/fresh")
        val added = p6.h("docs/new")
        val documents = o6.DocumentCache(hashMapOf(
            known to p6.l_2(known, 1, p6.m_2(hashMapOf("count" to 1L, "name" to "a"))),
            fresh to p6.l_2(fresh, 2, p6.m_2(hashMapOf("count" to 5L, "name" to "b"))),
        ))
        val overlays = o6.OverlayCache()
        val queue = o6.MutationQueue()
        val store = o6.l_2(queue, overlays, documents, o6.LocalView(overlays))
        // The transform on "count" returns the current value, so it records a base write of count
        // 1. The transform on "stamp" returns null, so it records no base write.
        val writes = listOf(
            q6.h(known, listOf(q6.g("count") { it }), p6.m_2(hashMapOf("name" to "x"))),
            q6.h(fresh, listOf(q6.g("stamp") { null }), p6.m_2(hashMapOf("name" to "y"))),
            q6.h(added, value = p6.m_2(hashMapOf("name" to "z"))),
        )
        val now = Timestamp.now()
        // get() adds exactly one batch to the queue and returns a result tagged with that batch's
        // id.
        val result = CallbackDispatcher(store, hashSetOf(known, fresh, added), writes, now, 0).get() as o6.g

        val batch = queue.batches.single()
        assertEquals(batch.a, result.batchId)
        // Only the known document has a non-null transform result, so it alone gets a base write,
        // holding the value before the change.
        assertEquals(listOf(known to mapOf("count" to 1L)), batch.baseWrites.map { it.a to it.value.fields })
        // An overlay is the base value merged with the mutation, stored under the batch id. Here
        // {count 1} is merged with name x.
        assertEquals(batch.a to mapOf("count" to 1L, "name" to "x"), overlays.overlays[known]!!.let { it.first to it.second.value.fields })
        assertEquals(mapOf("name" to "y"), overlays.overlays[fresh]!!.second.value.fields)
        assertEquals("y", result.documents[fresh]!!.e.i("name"))
        // Documents changed locally have their version reset to the shared value c.
        assertSame(p6.p_2.c, result.documents[known]!!.version)
        // The cached document still has its old name, because local writes go only to overlays and
        // never into the document cache.
        assertEquals("a", documents.documents[known]!!.e.i("name"))
        // Not cached: a new type-1 document, its whole overlay stored and its version reset.
        assertEquals(batch.a to mapOf("name" to "z"), overlays.overlays[added]!!.let { it.first to it.second.value.fields })
        assertSame(p6.p_2.c, result.documents[added]!!.version)
    }

    @Test
    fun forwardingCallbacksHandTheirSlotsOn() {
        val cell = com.applovin.impl.j2_2()
        val adUnit = com.applovin.impl.j_2()
        val network = com.applovin.impl.k_2()
        val sdk = com.applovin.impl.sdk.j_2()
        val activity = MaxDebuggerAdUnitDetailActivity()
        CallbackDispatcher(cell, adUnit, network, sdk, 0).a(activity as Activity)
        assertEquals(listOf(adUnit, network, sdk, activity), cell.trace)

        val list = com.applovin.impl.h()
        val position = com.applovin.impl.d2_2()
        CallbackDispatcher(list, sdk, adUnit, network, 0).a(position, cell)
        assertEquals(listOf(sdk, adUnit, network, position, cell), list.trace)

        val ad = com.applovin.impl.sdk.ad.b_2()
        val source = com.applovin.impl.q_2()
        val service = com.applovin.impl.sdk.AppLovinAdServiceImpl()
        val listener = recorder.of<AppLovinAdLoadListener>()
        val json = JSONObject()
        CallbackDispatcher(service, listener, json, source, 0).a(ad)
        assertEquals(listOf(listener, json, source, ad), service.trace)

        val loader = com.applovin.impl.sdk.d()
        val adListener = recorder.of<com.applovin.impl.sdk.d.a_2>()
        val request = com.applovin.impl.sdk.c.a_2()
        CallbackDispatcher(loader, adListener, request, source, 0).a(ad, "timeout")
        assertEquals(listOf(adListener, request, source, ad, "timeout"), loader.trace)

        val target = com.my.target.d1_2()
        val section = com.my.target.b_2()
        // The string slot passes through unchanged between the context and the callback's result.
        CallbackDispatcher(target, section, context, "https://ads", 0).a("ok")
        assertEquals(listOf(section, context, "https://ads", "ok"), target.trace)

        val done = Ref.BooleanRef()
        val pending = Ref.IntRef().apply { element = 2 }
        val cache = POBCacheManager()
        // The profile result is forwarded to the cache manager with both reference cells, so the
        // callee can update the shared flag and the pending count.
        CallbackDispatcher(done, pending, context, cache, 0).onProfileResult(true)
        assertEquals(listOf(done, pending, context, true), cache.trace)

        val bidMachine = io.bidmachine.e0_2()
        val response = io.bidmachine.protobuf.InitResponse()
        // This kind reorders its slots: the string comes first and the context given to execute()
        // comes last.
        CallbackDispatcher(0, "https://init", bidMachine, response, "key").execute(context)
        assertEquals(listOf("https://init", response, "key", context), bidMachine.trace)
    }
}
