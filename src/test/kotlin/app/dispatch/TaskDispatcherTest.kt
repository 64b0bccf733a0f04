/*
 * Drives TaskDispatcher, whose run picks a behaviour from the integer passed with its target,
 * against real collaborators: an SQLite persistence on the Robolectric application, a local HTTP
 * server for event uploads, and Robolectric shadows for logs, connectivity and the main looper.
 * Most tests run one kind, inspect the rows, logs, recorded calls or rescheduled timers it leaves,
 * then make a collaborator fail to show what a failed run leaves behind. CapiUploader keeps
 * pending events and credentials in shared static state, so resetUploads empties the events before
 * each test and withServer sets the credentials.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import async.AsyncQueue
import async.TimerId
import backfill.BackfillScheduler
import calls.Call
import calls.CallState
import capi.CapiCredentials
import capi.CapiUploader
import com.facebook.GraphRequest
import com.google.firebase.messaging.p_2
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.k_2
import com.sun.net.httpserver.HttpServer
import com.vungle.ads.InterstitialAd
import command.QueuedCommand
import common.QueryDelegate
import connectivity.Connectivity
import connectivity.ConnectivityStreamHandler
import io.flutter.plugin.common.EventChannel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import local.GarbageCollectionParams
import local.GarbageCollector
import local.IndexBackfiller
import local.SqlitePersistence
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import queue.CommandQueue
import rpc.CallWatcher
import rpc.DeferredStart
import rpc.Transport
import rpc.TransportListener
import stream.AbstractStream
import stream.OnlineStateTracker
import stream.StreamState
import testutil.CallRecorder
import visibility.AnimationHelper
import visibility.DelayedHideTask

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance per test method, so each test gets its own persistence
     * object.
     */
    private val persistence = SqlitePersistence(context, null)

    @Before
    fun resetUploads() {
        // transformedEvents outlives a single test; without this reset, events left pending by one
        // upload test would change the counts in the next.
        CapiUploader.transformedEvents = ArrayList()
    }

    private fun rows(sql: String): List<String> {
        val rows = ArrayList<String>()
        // Each row becomes its columns joined by '|', such as docs/0|a|1, kept in the order the
        // SQL returns.
        persistence.query(sql).forEachRow { row -> rows.add((0 until row.columnCount).joinToString("|") { row.getString(it) }) }
        return rows
    }

    /**
     * The i-th document goes to docs/i with i + 1 as its second value, so two documents give
     * docs/0 with 1 and docs/1 with 2.
     */
    private fun addDocuments(vararg documents: String) = documents.forEachIndexed { i, contents ->
        persistence.execute("INSERT INTO remote_documents VALUES (?, ?, ?)", "docs/$i", i + 1, contents)
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun indexBackfillWritesEntriesAndReschedules() {
        addDocuments("""{"a":1}""", """{"b":2,"c":3}""")
        val scheduler = BackfillScheduler(IndexBackfiller(persistence, persistence.getIndexManager(auth.User(""))), AsyncQueue())
        TaskDispatcher(scheduler, 7).run()
        // Kind 7 writes one index entry per top-level field: docs/0 has a, docs/1 has b and c, so
        // two documents give three entries.
        assertEquals(listOf("docs/0|a|1", "docs/1|b|2", "docs/1|c|3"), rows("SELECT path, field, value FROM index_entries ORDER BY path, field"))
        assertEquals(listOf("Documents written: 2"), logs("IndexBackfiller"))
        val next = scheduler.backfillTask!!
        assertEquals(TimerId.INDEX_BACKFILL, next.timerId)
        // The next run is queued as an INDEX_BACKFILL timer, and the 5000 ms window allows for
        // time passing between scheduling and this check.
        assertTrue(next.scheduledFuture!!.getDelay(TimeUnit.MILLISECONDS) in IndexBackfiller.BACKFILL_DELAY_MS - 5000..IndexBackfiller.BACKFILL_DELAY_MS)
        // the next run indexes only what is new
        TaskDispatcher(scheduler, 7).run()
        assertEquals("Documents written: 0", logs("IndexBackfiller").last())

        persistence.execute("DROP TABLE index_state")
        val failing = BackfillScheduler(scheduler.backfiller, AsyncQueue())
        // With index_state gone the run throws, and the failed run schedules no follow-up task.
        assertThrows(Exception::class.java) { TaskDispatcher(failing, 7).run() }
        assertNull(failing.backfillTask)
    }

    @Test
    fun garbageCollectionRemovesOldUnmodifiedDocumentsAndReschedules() {
        addDocuments("{}", "{}", "{}", "{}")
        persistence.execute("INSERT INTO document_overlays VALUES (?, ?, ?, ?)", "u", "docs/0", 1, "{}")
        val gcScheduler = p_2(AsyncQueue(), GarbageCollector(persistence), GarbageCollectionParams(2, 50))
        TaskDispatcher(gcScheduler, 8).run()
        // docs/0 survives because it has an overlay row; of the rest, GarbageCollectionParams(2,
        // 50) is expected to remove docs/1 and docs/2 and keep docs/3.
        assertEquals(listOf("docs/0", "docs/3"), rows("SELECT path FROM remote_documents ORDER BY path"))
        assertTrue(gcScheduler.b)
        val next = gcScheduler.e as rpc.DelayedTask
        assertEquals(TimerId.GARBAGE_COLLECTION, next.timerId)
        // A successful run sets b and reschedules under GARBAGE_COLLECTION, close to
        // COLLECTION_DELAY_MS away.
        assertTrue(next.scheduledFuture!!.getDelay(TimeUnit.MILLISECONDS) > GarbageCollectionParams.COLLECTION_DELAY_MS - 5000)

        persistence.execute("DROP TABLE document_overlays")
        val failing = p_2(AsyncQueue(), GarbageCollector(persistence), GarbageCollectionParams(0, 50))
        // Without document_overlays the run throws, leaving b false and e null.
        assertThrows(Exception::class.java) { TaskDispatcher(failing, 8).run() }
        assertFalse(failing.b)
        assertNull(failing.e)
    }

    @Test
    fun overlayMigrationRebuildsEachUsersOverlaysThenDropsItsRow() {
        persistence.execute("INSERT INTO remote_documents VALUES (?, ?, ?)", "docs/a", 1, """{"k":0,"z":9}""")
        // Only alice has a mutation_queues row, and bob's mutation on docs/c never yields an
        // overlay.
        persistence.execute("INSERT INTO mutation_queues VALUES (?)", "alice")
        val mutation = "INSERT INTO mutations VALUES (?, ?, ?)"
        persistence.execute(mutation, "alice", 1, """{"docs/a":{"n":1}}""")
        persistence.execute(mutation, "alice", 2, """{"docs/a":{"k":null},"docs/b":{"x":true}}""")
        persistence.execute(mutation, "bob", 1, """{"docs/c":{"y":2}}""")
        // no migration row: nothing happens
        TaskDispatcher(QueryDelegate(persistence), 9).run()
        assertEquals(emptyList<String>(), rows("SELECT path FROM document_overlays"))

        val migration = "INSERT INTO data_migrations VALUES (?)"
        persistence.execute(migration, "BUILD_OVERLAYS")
        // With BUILD_OVERLAYS present, alice's batches apply in order over the remote document:
        // docs/a starts as {k:0, z:9}, batch 1 adds n:1, batch 2 sets k to null, which removes it,
        // giving {z:9, n:1}, while docs/b exists only through batch 2 and becomes {x:true}.
        TaskDispatcher(QueryDelegate(persistence), 9).run()
        val overlays = rows("SELECT uid, path, largest_batch_id, overlay FROM document_overlays ORDER BY path")
        // largest_batch_id is the highest batch that touched each path, 2 for both.
        assertEquals(listOf("alice|docs/a|2", "alice|docs/b|2"), overlays.map { it.substringBeforeLast("|") })
        assertEquals("""{"z":9,"n":1}""", overlays[0].substringAfterLast("|"))
        assertEquals("""{"x":true}""", overlays[1].substringAfterLast("|"))
        // The migration row is deleted once the rebuild succeeds, so a later run does nothing.
        assertEquals(emptyList<String>(), rows("SELECT * FROM data_migrations"))
        // a rebuild that throws leaves the row for the next run
        persistence.execute(migration, "BUILD_OVERLAYS")
        persistence.execute("DROP TABLE document_overlays")
        assertThrows(Exception::class.java) { TaskDispatcher(QueryDelegate(persistence), 9).run() }
        assertEquals(listOf("BUILD_OVERLAYS"), rows("SELECT * FROM data_migrations"))
    }

    @Test
    fun delayedHideHidesItsViewThroughTheAnimationHelper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also(activity::setContentView)
        val hideTask = DelayedHideTask(view, AnimationHelper())
        // Marked scheduled first so the test can see kind 11 clear the flag.
        hideTask.isScheduled = true
        TaskDispatcher(hideTask, 11).run()
        assertFalse(hideTask.isScheduled)
        // The hide completes on the main looper, so the view only becomes GONE after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun connectivitySendsTheActiveNetworksTransports() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network reports WIFI, and the second run, with the default network inactive,
        // is expected to report none.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val recorder = CallRecorder()
        val handler = ConnectivityStreamHandler(Connectivity(manager), recorder.of<EventChannel.EventSink>())
        TaskDispatcher(handler, 12).run()
        shadowOf(manager).setDefaultNetworkActive(false)
        TaskDispatcher(handler, 12).run()
        assertEquals(listOf("success([wifi])", "success([none])"), recorder.calls)
    }

    @Test
    fun callWatcherActsOnlyOnALiveCallAndAlwaysClearsItsCheck() {
        val live = CallWatcher(Call(CallState()))
        val completed = CallWatcher(Call(CallState().apply { completed = true }))
        val none = CallWatcher(null)
        // Kind 13 always clears pendingCheck, even when there is no call or the call has
        // completed.
        for (watcher in listOf(live, completed, none)) {
            watcher.pendingCheck = Any()
            TaskDispatcher(watcher, 13).run()
            assertNull(watcher.pendingCheck)
        }
        // Only the call that is still running gets cancelled.
        assertTrue(live.call!!.state.cancelled)
        assertFalse(completed.call!!.state.cancelled)
    }

    @Test
    fun deferredStartStartsAndTransportRunsItsTaskOnItsExecutor() {
        var started = false
        TaskDispatcher(DeferredStart { started = true }, 14).run()
        assertTrue(started)
        val executed = ArrayList<Runnable>()
        val transport = Transport { executed.add(it) }
        // TransportListener hands its work to the transport's executor instead of running it, so
        // ready stays false until the captured runnable runs.
        TaskDispatcher(TransportListener(transport), 15).run()
        assertFalse(transport.ready)
        executed.single().run()
        assertTrue(transport.ready)
    }

    @Test
    fun commandQueueRunsCommandsInOrderUntilOneIsActive() {
        val queue = CommandQueue()
        val ran = ArrayList<String>()
        queue.pendingCommands.add(QueuedCommand { ran.add("a") })
        // Command b sets an active command while running, which stops the loop before c.
        queue.pendingCommands.add(QueuedCommand { ran.add("b"); queue.activeCommand = queue.pendingCommands[1] })
        val last = QueuedCommand { ran.add("c") }
        queue.pendingCommands.add(last)
        TaskDispatcher(queue, 17).run()
        assertEquals(listOf("a", "b"), ran)
        // Commands that ran are removed, leaving only c.
        assertEquals(listOf(last), queue.pendingCommands)
        queue.activeCommand = null
        TaskDispatcher(queue, 17).run()
        assertEquals(listOf("a", "b", "c"), ran)
        assertTrue(queue.pendingCommands.isEmpty())

        val failing = QueuedCommand { throw IllegalStateException("fails") }
        queue.pendingCommands.add(failing)
        assertThrows(IllegalStateException::class.java) { TaskDispatcher(queue, 17).run() }
        // A command that throws escapes run and stays queued.
        assertEquals(listOf(failing), queue.pendingCommands)
    }

    @Test
    fun streamOpenResetsBackoffAndSchedulesOneHealthCheck() {
        val stream = AbstractStream(AsyncQueue())
        // A non-zero backoff base lets the test see the open reset it to 0.
        stream.backoff.currentBaseMs = 8000
        TaskDispatcher(k_2(stream), 20).run()
        assertEquals(StreamState.Open, stream.state)
        assertEquals(0L, stream.backoff.currentBaseMs)
        val healthCheck = stream.healthCheck!!
        assertEquals(TimerId.HEALTH_CHECK_TIMEOUT, healthCheck.timerId)
        TaskDispatcher(k_2(stream), 20).run()
        // A second open finds a health check already scheduled and keeps it instead of adding
        // another.
        assertSame(healthCheck, stream.healthCheck)
    }

    @Test
    fun onlineStateTimeoutSetsOfflineOnlyFromTheWaitingState() {
        val broadcast = ArrayList<Int>()
        val tracker = OnlineStateTracker { broadcast.add(it) }
        tracker.onlineStateTimer = AsyncQueue().enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT, 60_000, Runnable {})
        TaskDispatcher(tracker, 21).run()
        assertNull(tracker.onlineStateTimer)
        // From the tracker's initial state, one run moves it to state 3 and broadcasts 3 once.
        assertEquals(3, tracker.state)
        assertEquals(listOf(3), broadcast)
        assertTrue(logs("OnlineStateTracker").single().contains("Backend didn't respond within 10 seconds"))

        tracker.onlineStateTimer = AsyncQueue().enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT, 60_000, Runnable {})
        // Run again from state 3, kind 21 throws, yet it has already cleared the timer.
        assertThrows(IllegalArgumentException::class.java) { TaskDispatcher(tracker, 21).run() }
        assertNull(tracker.onlineStateTimer)
    }

    @Test
    fun errorsAreRethrownWrapped() {
        val outOfMemory = OutOfMemoryError("heap")
        // An OutOfMemoryError comes back as a new OutOfMemoryError whose cause is the original,
        // and any other throwable comes back inside a RuntimeException.
        assertSame(outOfMemory, assertThrows(OutOfMemoryError::class.java) { TaskDispatcher(outOfMemory, 23).run() }.cause)
        val other = IllegalArgumentException("bad")
        assertSame(other, assertThrows(RuntimeException::class.java) { TaskDispatcher(other, 23).run() }.cause)
    }

    @Test
    fun delayedTaskRunsOnItsQueueOnlyWhileScheduled() {
        val queue = AsyncQueue()
        val assigned = CountDownLatch(1)
        val ran = CountDownLatch(1)
        var doneBeforeRun = false
        var task: rpc.DelayedTask? = null
        // the runnable waits until task is assigned, however soon the worker starts it
        task = queue.enqueueAfterDelay(TimerId.INDEX_BACKFILL, 0, Runnable { assigned.await(); doneBeforeRun = task!!.scheduledFuture == null; ran.countDown() })
        assigned.countDown()
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // The task was marked done before its runnable started, so scheduledFuture was already
        // null inside it.
        assertTrue(doneBeforeRun)

        // a first task holds the single worker until markDone has been called; the queue runs equal delays in order
        val release = CountDownLatch(1)
        queue.enqueueAfterDelay(TimerId.INDEX_BACKFILL, 0, Runnable { release.await() })
        var cancelledRan = false
        // Marked done while still waiting behind the first task, so its runnable must never run.
        queue.enqueueAfterDelay(TimerId.INDEX_BACKFILL, 0, Runnable { cancelledRan = true }).markDone()
        val later = CountDownLatch(1)
        queue.enqueueAfterDelay(TimerId.INDEX_BACKFILL, 0, Runnable { later.countDown() })
        release.countDown()
        // Waiting for the later task proves the cancelled task's turn has passed.
        assertTrue(later.await(5, TimeUnit.SECONDS))
        assertFalse(cancelledRan)

        // task has already run, so dispatching it with kind 24 throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaskDispatcher(task, 24).run() }
    }

    /** Serves `/capi/...` on 127.0.0.1, answering [code]; each request's path and body are recorded. */
    private fun withServer(code: Int, block: (received: MutableList<Pair<String, JSONObject>>) -> Unit) {
        val received = ArrayList<Pair<String, JSONObject>>()
        // Port 0 lets the system pick a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestURI.path to JSONObject(exchange.requestBody.readBytes().decodeToString()))
            exchange.sendResponseHeaders(code, 0)
            // Every request gets the same status and body, so only the status code differs between
            // tests.
            exchange.responseBody.use { it.write("{\"events_received\":1}".toByteArray()) }
        }
        server.start()
        try {
            CapiUploader.credentials = CapiCredentials("ds1", "http://127.0.0.1:${server.address.port}", "secret")
            block(received)
        } finally {
            // Stopped in finally so a failing assertion in block does not leave the server
            // running.
            server.stop(0)
        }
    }

    private fun request(event: String, path: String = "123/activities", tag: Any? = null, vararg fields: Pair<String, Any>) =
        GraphRequest(path, JSONObject(mapOf("event" to event, *fields)), tag)

    @Test
    fun customAppEventsAreUploadedAsConversionsApiEvents() = withServer(200) { received ->
        val events = JSONArray(listOf(JSONObject(mapOf(
            "_eventName" to "fb_mobile_purchase", "_logTime" to 1700000000, "_valueToSum" to "9.5",
            "fb_currency" to "EUR", "_implicitlyLogged" to "1", "unknown" to "x"
        )), JSONObject(mapOf("_eventName" to "my_event"))))
        // Expected mapping for CUSTOM_APP_EVENTS: fb_mobile_purchase becomes Purchase, _logTime
        // becomes event_time, the string _valueToSum becomes the number 9.5 under custom_data with
        // fb_currency as currency, and _implicitlyLogged and unknown keys are dropped; from the
        // parameters, ud fills user_data, advertiser_id adds madid to it,
        // advertiser_tracking_enabled moves to app_data, data_processing_options stays top level,
        // unlisted is dropped, and every event gains action_source app.
        TaskDispatcher(request(
            "CUSTOM_APP_EVENTS", tag = events.toString(), fields = arrayOf(
                "ud" to """{"em":"hash"}""", "advertiser_id" to "ad-1", "advertiser_tracking_enabled" to "1",
                "data_processing_options" to "LDU", "unlisted" to "dropped"
            )
        ), 99).run()
        val (path, body) = received.single()
        // Events go to /capi/<dataset>/events with the access key in the body.
        assertEquals("/capi/ds1/events", path)
        assertEquals("secret", body.getString("accessKey"))
        val common = """"action_source":"app","user_data":{"em":"hash","madid":"ad-1"},"app_data":{"advertiser_tracking_enabled":"1"},"data_processing_options":"LDU""""
        assertEquals(
            plain(JSONArray("""[{$common,"event_name":"Purchase","event_time":1700000000,"custom_data":{"value":9.5,"currency":"EUR"}},{$common,"event_name":"my_event"}]""")),
            plain(body.getJSONArray("data"))
        )
        // An accepted batch leaves nothing pending.
        assertTrue(CapiUploader.transformedEvents.isEmpty())
    }

    /** JSON as maps and lists, so that key order does not count. */
    private fun plain(value: Any): Any = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> List(value.length()) { plain(value.get(it)) }
        else -> value
    }

    @Test
    fun aRefusedOrUnreachableBatchStaysPendingAndOnlyTenGoPerRun() {
        withServer(500) { received ->
            CapiUploader.transformedEvents.addAll(List(1004) { mapOf("n" to it) })
            TaskDispatcher(request("MOBILE_APP_INSTALL", fields = arrayOf("install_timestamp" to 1234)), 99).run()
            val sent = received.single().second.getJSONArray("data")
            // At most ten events go in one run.
            assertEquals(10, sent.length())
            assertEquals(5, sent.getJSONObject(0).getInt("n"))
            // refused: the batch goes back in front of the 990 left
            assertEquals(1000, CapiUploader.transformedEvents.size)
            assertEquals(mapOf("n" to 5), CapiUploader.transformedEvents[0])
            assertEquals("MobileAppInstall", CapiUploader.transformedEvents.last()["event_name"])
        }
        // unreachable: an unknown host, or a refused connection on a closed port
        val closed = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        for (down in listOf("http://unknown-host.invalid", "http://127.0.0.1:$closed")) {
            CapiUploader.transformedEvents = ArrayList()
            CapiUploader.credentials = CapiCredentials("ds1", down, "secret")
            TaskDispatcher(request("MOBILE_APP_INSTALL", fields = arrayOf("install_timestamp" to 1234)), 99).run()
            // The install event stays pending when the server cannot be reached at all.
            assertEquals(1, CapiUploader.transformedEvents.size)
        }
    }

    @Test
    fun uploadsWithoutCredentialsOrOfAnotherShapeSendNothing() = withServer(200) { received ->
        val installed = "install_timestamp" to 1234
        // A leading slash in the path means no upload.
        TaskDispatcher(request("MOBILE_APP_INSTALL", "/123/activities", null, installed), 99).run()
        // ACTIVATE_APP sends nothing, even with app events in the tag.
        TaskDispatcher(request("ACTIVATE_APP", tag = """[{"_eventName":"e"}]""", fields = arrayOf(installed)), 99).run()
        // Without install_timestamp nothing is sent.
        TaskDispatcher(request("MOBILE_APP_INSTALL"), 99).run()
        // credentials is set to null by reflection so the missing-credentials case can be reached.
        val field = CapiUploader::class.java.getDeclaredField("credentials").apply { isAccessible = true }
        field.set(null, null)
        TaskDispatcher(request("MOBILE_APP_INSTALL", fields = arrayOf(installed)), 99).run()
        assertEquals(emptyList<Any>(), received)
        // None of these shapes queues events for later either.
        assertTrue(CapiUploader.transformedEvents.isEmpty())
    }

    @Test
    fun forwardingKindsCallWhatTheirBranchNames() {
        val banner = SmaatoBannerAdapter()
        TaskDispatcher(banner, 0).run()
        val request = PendingRequest()
        TaskDispatcher(request, 4).run()
        val infoView = PNAPIContentInfoView()
        TaskDispatcher(infoView, 5).run()
        var invoked = false
        // The constructor that takes only a block runs that block.
        TaskDispatcher { invoked = true }.run()
        val interstitial = InterstitialAd()
        TaskDispatcher(interstitial, 22).run()
        assertEquals(
            listOf("SmaatoBannerAdapter.b", "PNHttpClient.a", "closeLayout", "VungleInterstitialAdapter.a"),
            listOf(banner.trace, request.trace, infoView.trace, interstitial.trace)
        )
        assertTrue(invoked)
        // Kind 22 with a VungleInterstitialAdapter target fails its cast and throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { TaskDispatcher(VungleInterstitialAdapter(), 22).run() }
    }
}
