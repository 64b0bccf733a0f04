/*
 * Tests MultiRoleHolder, whose constructor arguments decide which role an instance plays: network
 * monitor, bound-service message client, token-retry wrapper, key-range filter, request
 * de-duplicator, rounded-shape drawer, session holder, batch flusher, receiver registrar or error
 * sink. Each test builds one role, then reaches into the generic slotC to slotF fields by casting
 * them to whatever that role keeps there. Effects are checked through Robolectric shadows or
 * through CallRecorder proxies, which log each call as a string such as "accept(REACHABLE)".
 * Posted main-looper work runs only when idle() drains it, so tests idle after every step whose
 * effect is posted.
 */
package app.util

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import auth.RecaptchaHelper
import callbacks.ConnectivityListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.smaato.sdk.core.remoteconfig.global.e
import config.Clock
import config.ConfigStore
import config.SettingsLoader
import core.AppContextHolder
import delegates.QueryDelegate
import filters.KeyCallback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import keys.BoundMode
import keys.KeyBound
import keys.KeyConstants
import keys.KeyIndex
import keys.KeyRange
import keys.KeyValue
import kotlinx.coroutines.Dispatchers
import options.QueryOptions
import org.bidon.meta.impl.c
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import queries.RangeQuery
import receivers.ConnectivityReceiver
import repository.ConfigRepository
import requests.Request
import requests.RequestDispatcher
import requests.ResponseDelivery
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shapes.ShapeParams
import shapes.ShapeSize
import shapes.ShapeStyle
import testutil.CallRecorder

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class MultiRoleHolderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One recorder serves every proxy made in a test, so calls from several listeners land in one
     * list in call order; the session test depends on this.
     */
    private val recorder = CallRecorder()

    /**
     * Drains the main looper so that posted callbacks, service connections and broadcasts
     * delivered through Robolectric actually run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun connectivityMonitorTellsListenersWhenForegroundAndNotified() {
        // Building the monitor from a Context must register exactly one network callback, which is
        // checked two lines below.
        val monitor = MultiRoleHolder(app as Context)
        (monitor.slotF as ArrayList<ConnectivityListener>).add(recorder.of())
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        assertEquals(1, connectivity.networkCallbacks.size)
        // Three activities start and one notification follows, yet the expected list holds only
        // two reachable reports, so one start around the UI_HIDDEN trim must not report. The
        // unreachable entry comes from notifyReachability(false).
        Robolectric.buildActivity(Activity::class.java).setup()
        Robolectric.buildActivity(Activity::class.java).setup()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        Robolectric.buildActivity(Activity::class.java).setup()
        monitor.notifyReachability(false)
        assertEquals(listOf("accept(REACHABLE)", "accept(REACHABLE)", "accept(UNREACHABLE)"), recorder.calls)
        // With no active network info, isNetworkConnected must report false rather than keep an
        // earlier state.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(monitor.isNetworkConnected())
    }

    @Test
    fun connectivityMonitorStaysSilentOfflineAndFallsBackToAReceiver() {
        // Going offline before the monitor exists means the later activity start must report
        // nothing at all.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val monitor = MultiRoleHolder(app as Context)
        (monitor.slotF as ArrayList<ConnectivityListener>).add(recorder.of())
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(emptyList<String>(), recorder.calls)

        // Returning null for the connectivity service forces the monitor onto its
        // broadcast-receiver path instead of a network callback.
        val noManager = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? = if (name == Context.CONNECTIVITY_SERVICE) null else super.getSystemService(name)
        }
        val fallback = MultiRoleHolder(noManager)
        (fallback.slotF as ArrayList<ConnectivityListener>).add(recorder.of())
        // The receiver is fetched through slotE so the test can match it against the shadow's
        // registered receivers by identity.
        val receiver = (fallback.slotE as c).c
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })
        // EXTRA_NO_CONNECTIVITY set to true must become a single unreachable report once idle()
        // delivers the broadcast.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        idle()
        assertEquals(listOf("accept(UNREACHABLE)"), recorder.calls)
    }

    @Test
    fun sessionClientSendsTheLatestOfEachCodeToTheServiceItBinds() {
        val client = MultiRoleHolder(Dispatchers.Unconfined)
        // Twenty-one enqueues alternating between codes 3 and 4 leave twenty messages behind, so
        // the queue holds at most twenty.
        repeat(21) { client.enqueueMessage(Message.obtain(null, 3 + it % 2)) }
        assertEquals(20, (client.slotE as Collection<*>).size)
        listOf(1, 2, 1).forEach(client::sendMessageCode)
        val sent = mutableListOf<Int>()
        val service = ComponentName(app, "SessionLifecycleService")
        // The shadow binds the named component to a Messenger whose handler records each delivered
        // what, standing in for the real service.
        shadowOf(app).setComponentNameAndServiceForBindService(service, Messenger(Handler(Looper.getMainLooper()) { sent += it.what; true }).binder)
        val connection = client.slotF as ServiceConnection
        app.bindService(Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE)
        idle()
        client.sendMessageCode(5)
        idle()
        // On binding, each code arrives once, in the order 3, 4, 2, 1, even though 1 was queued
        // twice. Code 5 is sent after the connection exists, so it goes out directly.
        assertEquals(listOf(3, 4, 2, 1, 5), sent)
        app.unbindService(connection)
        idle()
        // After unbinding, the next code must be queued again, and the check below shows the queue
        // was emptied when it was delivered.
        client.sendMessageCode(6)
        idle()
        assertEquals(listOf(6), (client.slotE as Collection<Message>).map { it.what })
    }

    @Test
    fun findLatestByWhatGivesTheLatestOfACodeOrNull() {
        // The messages all carry what 1, with arg1 0, 1, 2 and `when` 9, 9, 5. The tie on 9 goes
        // to the later entry, arg1 1, and code 2 is absent, so its lookup gives null.
        val messages = arrayListOf(9L, 9L, 5L).mapIndexedTo(ArrayList()) { i, at -> Message.obtain(null, 1, i, 0).apply { `when` = at } }
        val client = MultiRoleHolder(Dispatchers.Unconfined)
        assertEquals(1, MultiRoleHolder.findLatestByWhat(client, messages, 1)!!.arg1)
        assertNull(MultiRoleHolder.findLatestByWhat(client, messages, 2))
    }

    /**
     * The delegate records each token it receives and answers with the next queued task, so the
     * test controls every attempt in turn.
     */
    private fun recaptchaWrapper(auth: FirebaseAuth, answers: MutableList<Task<Any?>>, tokens: MutableList<String>) =
        MultiRoleHolder(2).apply {
            slotC = RecaptchaAction("sendCode")
            slotD = auth
            slotE = "tenant"
            slotF = QueryDelegate({ token: String -> tokens += token; answers.removeAt(0) }, 0)
        }

    @Test
    fun recaptchaFallbackRequestsATokenAndRetriesAnInvalidOneRefreshed() {
        val auth = FirebaseAuth("app")
        val tokens = mutableListOf<String>()
        // The answers are consumed in order: an invalid-token failure first, then "sent" for the
        // retry, then "again" for the second wrapper call.
        val answers = mutableListOf<Task<Any?>>(Tasks.forException(Exception("INVALID_RECAPTCHA_TOKEN")), Tasks.forResult("sent"), Tasks.forResult("again"))
        val wrapper = recaptchaWrapper(auth, answers, tokens)
        // A missing-token failure makes the wrapper fetch a token and call the delegate. The
        // invalid-token answer then forces a refreshed retry, whose result becomes the outcome.
        val result = wrapper.then(Tasks.forException(Exception("MISSING_RECAPTCHA_TOKEN")))
        idle()
        assertEquals("sent", result.result)
        // The helper created on the first call is kept on auth and reused by the second call
        // instead of being rebuilt.
        val helper = auth.m()
        wrapper.then(Tasks.forException(Exception("MISSING_RECAPTCHA_TOKEN")))
        idle()
        assertSame(helper, auth.m())
        // The forced refresh makes the tenant's client anew, so its count starts over.
        assertEquals(listOf(1, 1, 2).map { "tenant:sendCode:$it" }, tokens)
    }

    @Test
    fun recaptchaWrapperPassesSuccessAndOtherFailuresOn() {
        val auth = FirebaseAuth("app")
        val wrapper = recaptchaWrapper(auth, mutableListOf(), mutableListOf())
        // A successful task's result passes through unchanged, and a failure that is not about a
        // token keeps its own exception.
        assertEquals("ok", wrapper.then(Tasks.forResult("ok")).result)
        val failure = Exception("QUOTA_EXCEEDED")
        assertSame(failure, wrapper.then(Tasks.forException(failure)).exception)
        // Neither case may create a helper on auth.
        assertNull(auth.m())
        val retry = MultiRoleHolder("tenant", RecaptchaHelper(null, auth), RecaptchaAction("a"), QueryDelegate(null, 0))
        val failed = Tasks.forException<Any?>(failure)
        // This four-argument wrapper hands a failed task back as the very same instance rather
        // than a copy.
        assertSame(failed, retry.then(failed))
    }

    private val index = KeyIndex()

    /**
     * Builds a node whose children are keyed by name, each wrapping a comparable value, with an
     * optional priority.
     */
    private fun node(vararg children: Pair<String, Any>, priority: KeyValue? = null) =
        KeyValue(null, children.associate { BoundMode(it.first) to KeyValue(it.second as Comparable<*>) }, priority)

    private fun names(range: KeyRange) = range.map { it.name.key }

    @Test
    fun rangeFilterKeepsChildrenWithinInclusiveBoundsAndCallsTheDelegate() {
        // The bounds run from value 3 to value 7, with no start name.
        val filter = MultiRoleHolder(RangeQuery(index, KeyValue(3), null, KeyValue(7)))
        val strategy = recorder.of<e>()
        // The children are a=2, b=3, c=7, d=8 and the string e="x", with priority 1.
        val queried = KeyRange(node("a" to 2, "b" to 3, "c" to 7, "d" to 8, "e" to "x", priority = KeyValue(1)), index)
        val filtered = filter.applyFilter(queried, queried, strategy)
        // Both ends are inclusive, so b=3 and c=7 survive. The values 2 and 8 fall outside, and so
        // does the string.
        assertEquals(listOf("b", "c"), names(filtered))
        // Filtering swaps the priority for the EMPTY constant, and the strategy proxy is called
        // exactly once.
        assertSame(KeyConstants.EMPTY, filtered.value.priority)
        assertEquals(1, recorder.calls.size)
        // When the new snapshot is a leaf value of 5, the result has no children at all.
        assertTrue(filter.applyFilter(queried, KeyRange(KeyValue(5), index), strategy).value.children.isEmpty())

        val parent = KeyRange(node("b" to 3), index)
        // Child d=8 lies outside the range, so the parent comes back with only b. Child c=7 lies
        // inside, so it is added alongside b.
        val clipped = filter.clipAndDelegate(parent, BoundMode("d"), KeyValue(8), QueryOptions(), recorder.of<KeyCallback>(), strategy)
        assertEquals(listOf("b"), names(clipped))
        assertEquals(listOf("b", "c"), names(filter.clipAndDelegate(parent, BoundMode("c"), KeyValue(7), QueryOptions(), recorder.of<KeyCallback>(), strategy)))
        // Changing the priority leaves the range untouched and returns the very same parent
        // object.
        assertSame(parent, filter.passThrough(parent, KeyValue(9)))
        assertTrue(filter.isReady())
    }

    @Test
    fun rangeBoundsDefaultToMinAndTheIndexMaximum() {
        // With no bounds given, the start defaults to MIN and the end to the index's own maximum
        // bound, so any named key falls inside.
        val open = MultiRoleHolder(RangeQuery(index))
        assertSame(KeyBound.MIN, open.slotE)
        assertSame(index.maxBound(), open.slotF)
        assertTrue(open.isWithinRange(KeyBound(BoundMode("a"), KeyValue("z"))))
        // At the shared value 3 the names decide. Name a sorts before the start name b and is
        // excluded, while c is kept.
        val named = MultiRoleHolder(RangeQuery(index, KeyValue(3), BoundMode("b"), KeyValue(3)))
        assertFalse(named.isWithinRange(KeyBound(BoundMode("a"), KeyValue(3))))
        assertTrue(named.isWithinRange(KeyBound(BoundMode("c"), KeyValue(3))))
    }

    @Test
    fun waitingRequestsAreHeldAndResentOneAtATime() {
        val queue = LinkedBlockingQueue<Request<*>>()
        val holder = MultiRoleHolder(RequestDispatcher(), queue, recorder.of<ResponseDelivery>())
        val (first, second, third) = List(3) { Request<String>("key") }
        // The first request for a key is not held and becomes the one in flight. Later requests
        // with the same key are held, and each is marked as waiting.
        assertFalse(holder.holdIfInFlight(first))
        assertTrue(holder.holdIfInFlight(second))
        assertTrue(holder.holdIfInFlight(third))
        assertEquals(listOf("waiting-for-response"), third.markers)
        // Finishing the in-flight request re-queues only the next waiting request, not all of
        // them.
        first.finish()
        assertEquals(listOf(second), queue.toList())
        // The re-queued request is now in flight, so another "key" request is still held, while a
        // different key passes through.
        assertTrue(holder.holdIfInFlight(Request<String>("key")))
        assertFalse(holder.holdIfInFlight(Request<String>("other")))
    }

    @Test
    fun anInterruptedResendStopsTheDispatcher() {
        val dispatcher = RequestDispatcher()
        val holder = MultiRoleHolder(dispatcher, LinkedBlockingQueue(), recorder.of<ResponseDelivery>())
        val first = Request<String>("key")
        holder.holdIfInFlight(first)
        holder.holdIfInFlight(Request<String>("key"))
        // The interrupt flag is set before finish(), so re-queueing on the blocking queue is
        // interrupted.
        Thread.currentThread().interrupt()
        first.finish()
        // The dispatcher must restore the interrupt status and quit. Thread.interrupted() both
        // checks the status and clears it, so later tests start clean.
        assertTrue(Thread.interrupted())
        assertTrue(dispatcher.quit)
    }

    /**
     * Captures every rounded rectangle as a line of text holding its bounds, x-radius, paint
     * style, color and stroke width.
     */
    private class RecordingCanvas : Canvas() {
        val drawn = mutableListOf<String>()

        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            drawn += "${rect.toShortString()} $rx ${paint.style} ${paint.color} ${paint.strokeWidth}"
        }
    }

    @Test
    fun shapesFillRoundedAndOutlineOnlyWithAStroke() {
        val size = ShapeSize(5f, 4f, 2f)
        val canvas = RecordingCanvas()
        // The style gives fill color 1, stroke width 2 and stroke color 9.
        val drawer = MultiRoleHolder(ShapeParams(ShapeStyle(1, size, 2f, 9)))
        // An item with stroke color 4 is filled with color 3 and then outlined. The same item with
        // stroke color 0 is only filled.
        drawer.drawRoundedItem(canvas, 10.3f, 5.5f, size, 3, 2f, 4)
        drawer.drawRoundedItem(canvas, 10.3f, 5.5f, size, 3, 2f, 0)
        drawer.drawRoundedBackground(canvas, RectF(0f, 0f, 20f, 10f))
        // A stroke width of 0 leaves the background filled but with no outline, which is the sixth
        // expected entry.
        val style = MultiRoleHolder(ShapeParams(ShapeStyle(1, size, 0f, 9)))
        style.drawRoundedBackground(canvas, RectF(0f, 0f, 20f, 10f))
        assertEquals(
            listOf(
                "[9.0,5.0][12.0,7.0] 2.0 FILL 3 0.0",
                "[9.0,5.0][12.0,7.0] 2.0 STROKE 4 2.0",
                "[9.0,5.0][12.0,7.0] 2.0 FILL 3 0.0",
                "[0.0,0.0][20.0,10.0] 2.0 FILL 1 0.0",
                "[0.0,0.0][20.0,10.0] 2.0 STROKE 9 2.0",
                "[0.0,0.0][20.0,10.0] 2.0 FILL 1 0.0",
            ),
            canvas.drawn,
        )
    }

    @Test
    fun sessionOnceKeepsTheFirstListenerAndDispatchesOnlyWithNonePending() {
        val holder = MultiRoleHolder(SessionContext("s1"))
        // The second listener is ignored, so only the first one receives the session.
        holder.setSessionOnce(recorder.of())
        holder.setSessionOnce(recorder.of())
        val pending = MultiRoleHolder(SessionContext("s2"))
        (pending.slotD as HashSet<Any>).add("waiting")
        pending.setSessionOnce(recorder.of())
        assertEquals(listOf("onSession(s1)"), recorder.calls)
    }

    @Test
    fun batchFlushSchedulesASendAtOnceOnlyWithEntriesPending() {
        val flusher = MultiRoleHolder(AppContextHolder(), ConfigRepository(), SettingsLoader(), ConfigStore(), app, "batch", Clock(), recorder.of<ScheduledExecutorService>())
        // With nothing pending, flushing must not schedule anything.
        flusher.flushIfPending()
        assertEquals(0, recorder.calls.size)
        (flusher.slotC as MutableSet<Any>).add("entry")
        flusher.flushIfPending()
        // Once an entry is pending, exactly one send is scheduled, with a delay of 0 milliseconds.
        assertTrue(recorder.calls.single().matches(Regex("schedule\\(.*, 0, MILLISECONDS\\)")))
    }

    @Test
    fun propertyReceiverIsRegisteredOnceNotExported() {
        val receiver = ConnectivityReceiver(null, 0)
        val watchdog = MultiRoleHolder(12).apply {
            slotC = receiver
            slotD = app
        }
        watchdog.registerPropertyReceiver()
        // The second call must not register the receiver again, and exactly one registration is
        // expected.
        watchdog.registerPropertyReceiver()
        val registered = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver === receiver }
        assertEquals(1, registered.size)
        assertTrue(registered[0].intentFilter.hasAction("com.dt.ignite.service.action.PROPERTY_CHANGED"))
        // The registration flags must include RECEIVER_NOT_EXPORTED.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered[0].flags and Context.RECEIVER_NOT_EXPORTED)
        assertTrue(receiver.registered)
    }

    @Test
    fun sqliteErrorIsRecordedWithItsCodeAndData() {
        val sink = MultiRoleHolder()
        val data = hashMapOf<String, Any>("table" to "rates")
        // The event name, the error code and the very same data map are expected to end up in
        // slotD, slotE and slotF.
        sink.reportSqliteError("SQLITE_FULL", data)
        assertEquals(listOf("sqlite_error", "SQLITE_FULL", data), listOf(sink.slotD, sink.slotE, sink.slotF))
    }
}
