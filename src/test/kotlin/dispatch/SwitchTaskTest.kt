/*
 * Tests SwitchTask, which takes two or three arguments plus a trailing integer opcode and is then
 * run. Each test picks one opcode and checks what that branch did to its arguments. The write,
 * named-query, bundle and target tests share one data path: a local store over Robolectric SQLite,
 * a sync coordinator whose remote side appends sent batches to written, and a store client on top.
 * The other tests cover URL launching, a muted listener, banner adapters, metric wrapping, task
 * completion and plain forwarding calls.
 */
package dispatch

import android.app.Activity
import android.widget.FrameLayout
import auth.User
import bundle.BundleHeader
import bundle.BundleReader
import bundle.BundledQuery
import bundle.SavedQuery
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.smaato.sdk.core.log.Logger
import com.vungle.ads.VungleAdSize
import core.GuardedListener
import core.QuerySpec
import core.QueryTarget
import core.RemoteStore
import core.StoreClient
import core.SyncCoordinator
import datastore.BundleLoadTask
import datastore.LoadProgress
import datastore.StatusCode
import datastore.StoreException
import entries.EntryValue
import java.io.ByteArrayInputStream
import java.util.concurrent.Executor
import local.LocalDataStore
import local.SqlitePersistence
import local.TargetEntry
import local.TargetHolder
import local.TargetPurpose
import metrics.AppState
import model.PendingWrite
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AdUnit
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.stats.StatisticsCollector
import org.bidon.sdk.stats.models.BidType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.CallRecorder
import transport.MetricTransport

@RunWith(RobolectricTestRunner::class)
class SwitchTaskTest {
    private val recorder = CallRecorder()
    private val store = LocalDataStore(SqlitePersistence(RuntimeEnvironment.getApplication(), null))
    /**
     * Collects every batch the remote side is asked to send, in order.
     */
    private val written = ArrayList<q6.Batch>()
    private val sync = SyncCoordinator(store, RemoteStore(store) { written += it }, User("ann"))
    /**
     * Collects the document maps the sync callback receives, once the test has installed that
     * callback.
     */
    private val changes = ArrayList<Map<p6.h, p6.l_2>>()
    private val client = StoreClient(sync)
    /**
     * The activity is created but never set up, which is enough for the adapters to build views
     * from it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * A query on rooms filtered by size > 2, ordered by size, with a limit of 5.
     */
    private val target = QueryTarget("rooms", null, listOf("size > 2"), listOf("size"), 5, null, null)

    @Test
    fun invalidVastUrlClearsBusyRunsCallbackAndLogs() {
        val launcher = vast.VastUrlLauncher(recorder.of<Logger>())
        // busy starts out true so the test can see it cleared on both invalid URLs.
        launcher.busy.set(true)
        var ran = false
        SwitchTask(launcher, Runnable { ran = true }, "ht!tp", 3).run()
        // With a null callback nothing runs, but the error is still logged and busy is still
        // cleared.
        SwitchTask(launcher, null, "x", 3).run()
        assertFalse(launcher.busy.get())
        assertTrue(ran)
        assertEquals(listOf("error(VAST, Seems to be an invalid URL: ht!tp)", "error(VAST, Seems to be an invalid URL: x)"), recorder.calls)
    }

    @Test
    fun guardedListenerGetsEventsUntilMuted() {
        val guarded = GuardedListener(recorder.of<GuardedListener.EventListener>())
        val error = StoreException("no", StatusCode.INVALID_ARGUMENT, null)
        SwitchTask(guarded, error, "snapshot", 5).run()
        guarded.muted = true
        // Once muted, the listener receives nothing, so only the first event is recorded.
        SwitchTask(guarded, null, "later", 5).run()
        assertEquals(listOf("onEvent(snapshot, $error)"), recorder.calls)
    }

    @Test
    fun writeMutationsWritesLocallyKeepsTheSourceAndSends() {
        val key = p6.h("rooms/a")
        // Seeds the stored document at version 2 with size 3, so the write below visibly changes
        // it to 4.
        store.e.documents[key] = p6.l_2(key, 2, p6.m_2(hashMapOf("size" to 3)))
        sync.callback = SyncCoordinator.Callback { docs, _ -> changes += docs }
        val source = TaskCompletionSource<Void>()
        SwitchTask(client, listOf(PendingWrite(key, emptyList(), p6.m_2(hashMapOf("size" to 4)))), source, 6).run()

        val batch = store.c.batches.single()
        // The completion source is kept under the user and the batch id, so it can be completed
        // when the batch is acknowledged.
        assertSame(source, sync.writeCallbacks[User("ann")]!![batch.a])
        assertEquals(4, changes.single()[key]!!.e.i("size"))
        // The same batch is also handed to the remote side.
        assertEquals(listOf(batch), written)
    }

    @Test
    fun writeMutationsWithoutCallbackFailsBeforeWriting() {
        // With no callback set, the call fails with this message before anything is written, so no
        // batch exists afterwards.
        val error = runCatching { SwitchTask(client, emptyList<PendingWrite>(), null, 6).run() }.exceptionOrNull()
        assertEquals("Trying to call writeMutations before setting callback", error?.message)
        assertTrue(store.c.batches.isEmpty())
    }

    @Test
    fun namedQueryBecomesQuerySpecOrNull() {
        store.namedQueries["big"] = SavedQuery("big", BundledQuery(target, QuerySpec.LimitType.LAST))
        val found = TaskCompletionSource<Any?>()
        val missing = TaskCompletionSource<Any?>()
        SwitchTask(client, "big", found, 7).run()
        SwitchTask(client, "none", missing, 7).run()
        // The saved query comes back as a QuerySpec that keeps the LAST limit type.
        assertEquals(QuerySpec("rooms", null, listOf("size > 2"), listOf("size"), 5, QuerySpec.LimitType.LAST, null, null), found.task.result)
        // A missing name still completes the task, with a null result rather than a failure.
        assertTrue(missing.task.isComplete)
        assertNull(missing.task.result)
    }

    /**
     * Counts close calls so each test can check the reader closed the stream exactly once.
     */
    private class Stream(text: String) : ByteArrayInputStream(text.toByteArray()) {
        var closes = 0
        override fun close() {
            closes++
        }
    }

    /**
     * Prefixes the JSON with its length in characters, so "{}" becomes "2{}". Every JSON here is
     * ASCII, so characters and bytes match.
     */
    private fun element(json: String) = "${json.length}$json"

    private val query = element("""{"namedQuery":{"name":"big","target":{"path":"rooms","limit":5},"limitType":"LAST"}}""")
    private val document = element("""{"document":{"name":"rooms/b","fields":{"size":7}}}""")

    private fun load(header: String, vararg elements: String): Triple<BundleLoadTask, List<LoadProgress>, Stream> {
        val progress = ArrayList<LoadProgress>()
        val task = BundleLoadTask { progress += it }
        val stream = Stream(header + elements.joinToString(""))
        SwitchTask(client, BundleReader(stream), task, 8).run()
        return Triple(task, progress, stream)
    }

    /**
     * The metadata declares id b1, createTime 100, one document and 150 bytes in total.
     */
    private val header = element("""{"metadata":{"id":"b1","createTime":100,"totalDocuments":1,"totalBytes":150}}""")

    @Test
    fun bundleLoadImportsEachElementAndSavesTheBundle() {
        sync.callback = SyncCoordinator.Callback { docs, _ -> changes += docs }
        val (task, progress, stream) = load(header, query, document)
        val bytes = (query.length + document.length).toLong()
        val done = LoadProgress(1, 1, 150, 150, null, 3)
        // Progress starts at 0 of 150 bytes and advances only after the document, counting the
        // query and document elements but not the header. The final entry reports the declared 150
        // bytes.
        assertEquals(listOf(LoadProgress(0, 1, 0, 150, null, 2), LoadProgress(1, 1, bytes, 150, null, 2), done), progress)
        assertEquals(done, task.task.result)
        assertEquals(7, store.e.documents[p6.h("rooms/b")]!!.e.i("size"))
        // Only the imported document reaches the sync callback, in a single change.
        assertEquals(listOf(p6.h("rooms/b")), changes.single().keys.toList())
        assertEquals(QuerySpec.LimitType.LAST, store.namedQueries["big"]!!.query.limitType)
        assertEquals(Timestamp(100, 0), store.bundles["b1"]!!.createTime)
        assertEquals(1, stream.closes)
    }

    @Test
    fun bundleAlreadySavedAsNewerCompletesAtOnce() {
        // The stored bundle has a later createTime, 200, than the incoming 100.
        store.bundles["b1"] = BundleHeader("b1", Timestamp(200, 0), 1, 150)
        val (task, progress, stream) = load(header, document)
        // The load reports completion straight away with full progress and imports nothing.
        assertEquals(listOf(LoadProgress(1, 1, 150, 150, null, 3)), progress)
        assertTrue(task.task.isSuccessful)
        assertTrue(store.e.documents.isEmpty())
        assertEquals(1, stream.closes)
    }

    @Test
    fun bundleLoadFailuresFailTheTaskWithInvalidArgument() {
        // The two failing cases are a document with no metadata header, and a header followed by a
        // document cut short by three characters.
        for (elements in listOf(arrayOf(document), arrayOf(header, document.dropLast(3)))) {
            val (task, _, stream) = load(elements[0], *elements.drop(1).toTypedArray())
            assertEquals(StatusCode.INVALID_ARGUMENT, (task.task.exception as StoreException).code)
            assertEquals(1, stream.closes)
        }
        // A failed load must not save any bundle.
        assertTrue(store.bundles.isEmpty())
    }

    @Test
    fun targetAllocationHandsOutIdsInStepsOfTwo() {
        // Starting from 4, two allocations give 4 and 6 and leave next at 8, even though the
        // second target uses a different limit.
        store.targetIds.next = 4
        val first = TargetHolder()
        val second = TargetHolder()
        SwitchTask(store, first, target, 11).run()
        SwitchTask(store, second, target.copy(limit = 9), 11).run()
        assertEquals(listOf(4, 6), listOf(first.targetId, second.targetId))
        assertEquals(8, store.targetIds.next)
        // The new entry carries sequence 0 and purpose LISTEN, and the cache stores that very
        // entry under the target.
        assertEquals(TargetEntry(target, 4, 0, TargetPurpose.LISTEN), first.entry)
        assertSame(first.entry, store.targetCache.targets[target])
    }

    @Test
    fun bidonBannersAreCreatedAndLoaded() {
        val ad = Ad("dtexchange", null, AdUnit(null, null))
        val controller = InneractiveAdViewUnitController()
        val fyber = org.bidon.dtexchange.impl.e(StatisticsCollector(DemandId("dtexchange"), ad))
        // The adapter wraps the network view in a FrameLayout bound to the controller. It
        // registers itself as the events source and emits one Fill event.
        SwitchTask(fyber, InneractiveAdSpot(controller), org.bidon.dtexchange.impl.f(activity), 12).run()
        assertTrue(fyber.d!!.networkAdview is FrameLayout)
        assertSame(controller.boundView, fyber.d!!.networkAdview)
        assertSame(fyber, (controller.eventsListener as org.bidon.dtexchange.impl.b_2).source)
        assertEquals(listOf(AdEvent.Fill(ad)), fyber.events)

        val unity = org.bidon.unityads.impl.c()
        SwitchTask(org.bidon.unityads.impl.d(activity, BannerFormat.MRec), "place", unity, 14).run()
        val view = unity.c!!
        // The MRec format becomes a 300 by 250 view that is loaded exactly once with the given
        // placement.
        assertEquals(listOf("place", 300, 250, 1), listOf(view.placementId, view.getSize().getWidth(), view.getSize().getHeight(), view.loadCalls))
        assertSame(unity, (view.listener as org.bidon.unityads.impl.b_2).source)
    }

    @Test
    fun vungleBannerNeedsMarkupForRtb() {
        val demand = DemandId("vungle")
        val rtb = org.bidon.vungle.impl.e(StatisticsCollector(demand, null))
        // An RTB unit with no markup must not load. It fails with IncorrectAdUnit naming the
        // missing payload.
        SwitchTask(org.bidon.vungle.impl.b_2(activity, BannerFormat.LeaderBoard, AdUnit(null, null, BidType.RTB), null), "p", rtb, 15).run()
        assertEquals(VungleAdSize.BANNER_LEADERBOARD, rtb.c_3!!.adSize)
        assertTrue(rtb.c_3!!.loads.isEmpty())
        assertEquals(listOf(AdEvent.LoadFailed(BidonError.IncorrectAdUnit(demand, "payload"))), rtb.events)

        val cpm = org.bidon.vungle.impl.e(StatisticsCollector(demand, null))
        // A unit that is not RTB loads once, with a null markup argument, even though markup is
        // supplied. The Adaptive format maps to the plain banner size.
        SwitchTask(org.bidon.vungle.impl.b_2(activity, BannerFormat.Adaptive, AdUnit(null, null), "markup"), "p", cpm, 15).run()
        assertEquals(VungleAdSize.BANNER, cpm.c_3!!.adSize)
        assertEquals(listOf(null), cpm.c_3!!.loads)
        assertTrue(cpm.events.isEmpty())
    }

    @Test
    fun performanceMetricsAreEnqueuedAloneWithTheAppState() {
        val sent = ArrayList<Pair<PerfMetric, AppState>>()
        val transport = MetricTransport { metric, state -> sent += metric to state }
        val gauge = GaugeMetric("s1")
        val trace = TraceMetric("t", 0, 5, emptyMap(), emptyList(), emptyMap(), emptyList())
        val network = NetworkRequestMetric("https://example.org")
        SwitchTask(transport, gauge, AppState.FOREGROUND, 16).run()
        SwitchTask(transport, trace, AppState.BACKGROUND, 17).run()
        SwitchTask(transport, network, AppState.FOREGROUND, 18).run()
        // Each opcode puts its metric into only its own slot of PerfMetric and passes the app
        // state on unchanged.
        assertEquals(listOf(
            PerfMetric(gauge, null, null) to AppState.FOREGROUND,
            PerfMetric(null, trace, null) to AppState.BACKGROUND,
            PerfMetric(null, null, network) to AppState.FOREGROUND,
        ), sent)
    }

    @Test
    fun callTaskCompletesTheSourceOnTheExecutor() {
        val direct = Executor { it.run() }
        // The direct executor runs the completion inline, so each task is already finished when
        // the helper returns it.
        fun call(body: () -> Any?) = TaskCompletionSource<Any?>().also { SwitchTask(androidx.work.impl.b_2 { body() }, direct, it, 20).run() }.task
        val failure = IllegalArgumentException("bad")
        assertEquals(5, call { Tasks.forResult(5) }.result)
        assertSame(failure, call { Tasks.forException<Any?>(failure) }.exception)
        assertSame(failure, call { throw failure }.exception)
        val error = OutOfMemoryError("full")
        // A thrown Error is not passed on as is. It is wrapped in an IllegalStateException with
        // this message and the Error as its cause.
        val wrapped = call { throw error }.exception!!
        assertEquals("Unhandled throwable in callTask.", wrapped.message)
        assertTrue(wrapped is IllegalStateException && wrapped.cause === error)
    }

    @Test
    fun consumerAcceptsKeyAndValue() {
        val value = EntryValue()
        var got: Pair<String, EntryValue>? = null
        // Opcode 22 calls the consumer once with the key and the value.
        SwitchTask(BiConsumer<String, EntryValue> { key, entry -> got = key to entry }, "k", value, 22).run()
        assertEquals("k" to value, got)
    }

    @Test
    fun forwardingOpcodesCallWhatTheirBranchNames() {
        val log: (String) -> Unit = {}
        val ogury = com.ogury.ed.internal.ib_2()
        // Each forwarding opcode calls the member its branch names, and the target's trace records
        // that member with the arguments it received.
        SwitchTask(ogury, log, "v", 0).run()
        assertEquals(listOf("ib.a", log, "v"), ogury.trace)

        val executable = recorder.of<io.bidmachine.util.Executable>()
        SwitchTask(activity, "https://a.b", executable, 2).run()
        assertEquals(listOf("execute(https://a.b)"), recorder.calls)

        val plugin = io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin()
        val source = TaskCompletionSource<Any?>()
        SwitchTask(plugin, mapOf("url" to "u"), source, 4).run()
        assertEquals(listOf("g", mapOf("url" to "u"), source), plugin.trace)

        val qb = com.inmobi.media.Qb()
        SwitchTask("https://i.m", mapOf("h" to 1), qb, 24).run()
        assertEquals(listOf("Lb.c", "https://i.m", mapOf("h" to 1)), qb.trace)

        val e0 = com.inmobi.media.E0()
        val rc = com.inmobi.media.rc_2()
        val status = com.inmobi.ads.InMobiAdRequestStatus()
        // Opcode 99 forwards to a member as well, with the status as its last argument.
        SwitchTask(e0, rc, status, 99).run()
        assertEquals(listOf("rc.a", rc, status), e0.trace)
    }
}
