/*
 * Bundles several unrelated roles into one class: the integer type passed by each secondary
 * constructor picks the role, and the four untyped slots hold that role's state. Methods read the
 * slots back by casting them to the types their own role's constructor stored, so a method called
 * on a holder of another role throws at the cast. The roles include a connectivity monitor that
 * tells listeners when the network is reachable, a filter that clips key ranges to a start and end
 * bound before handing them to a delegate, and a request tracker that holds back requests sharing
 * a cache key until the one in flight completes. Others drain a bounded message queue into a
 * coroutine job, chain reCAPTCHA token tasks with a fallback and a forced-refresh retry, and paint
 * rounded shapes with reused Paint and RectF objects.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import auth.RecaptchaHelper
import callbacks.ConnectivityListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import config.BatchSender
import config.Clock
import config.ConfigStore
import config.SettingsLoader
import connectivity.ConnectivityState
import connectivity.NetworkCallbackImpl
import connectivity.NetworkRequest
import core.AppContextHolder
import delegates.QueryDelegate
import filters.KeyCallback
import filters.KeyFilter
import handlers.ActionHandler
import indicators.IndicatorDrawer
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import keys.BoundMode
import keys.KeyBound
import keys.KeyConstants
import keys.KeyIndex
import keys.KeyRange
import keys.KeyValue
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import logging.Logger
import options.QueryOptions
import queries.RangeQuery
import receivers.ConnectivityReceiver
import repository.ConfigRepository
import requests.Request
import requests.RequestCompleteListener
import requests.RequestDispatcher
import requests.RequestLog
import requests.ResponseDelivery
import results.ResultSink
import scopes.CoroutineLauncher
import session.SessionListener
import sessionjobs.SessionSendJob
import shapes.ShapeParams
import shapes.ShapeSize
import sizes.ItemSize

// Each instance plays one role, selected by [type]; the slots hold that role's state.
class MultiRoleHolder(
    @JvmField val type: Int,
) : Continuation<Any?, Task<Any?>>, ResultSink, IndicatorDrawer, KeyFilter, RequestCompleteListener {
    /**
     * The slots have no fixed meaning: a type 9 holder keeps its delegate, index, start bound and
     * end bound in C, D, E and F, while a type 13 holder keeps its waiting map, delivery,
     * dispatcher and network queue in C, D, E and F.
     */
    @JvmField var slotC: Any? = null
    @JvmField var slotD: Any? = null
    @JvmField var slotE: Any? = null
    @JvmField var slotF: Any? = null

    // TYPE_0
    constructor() : this(0) {
        // Type 0 fills slots D to F with three separate ValueFactory.create() calls and puts
        // DefaultState.INSTANCE in slotC.
        val defaultState = DefaultState.INSTANCE
        slotD = ValueFactory.create()
        slotE = ValueFactory.create()
        slotF = ValueFactory.create()
        slotC = defaultState
    }

    // TYPE_1
    constructor(context: SessionContext) : this(1) {
        // The plain Any in slotC is the lock that setSessionOnce synchronizes on, and slotE stays
        // null until that method stores the first listener.
        slotF = context
        slotC = Any()
        slotD = HashSet<Any>()
    }

    // TYPE_3
    constructor(token: String, recaptchaHelper: RecaptchaHelper, recaptchaAction: RecaptchaAction, continuation: QueryDelegate) : this(3) {
        // The token in slotC is passed as the first argument to requestToken in the default branch
        // of then(), and the same value is logged there as the tenant.
        slotC = token
        slotD = recaptchaHelper
        slotE = recaptchaAction
        slotF = continuation
    }

    // TYPE_5: AndroidConnectivityMonitor
    constructor(context: Context) : this(5) {
        // The listener list is created first because notifyReachability both iterates it and locks
        // on it.
        slotF = ArrayList<ConnectivityListener>()
        com.facebook.appevents.i.G(context != null, "Context must be non-null")
        slotC = context
        // The lookup may return null, and that result decides at the branch below whether a
        // network callback or a broadcast receiver is registered.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        slotD = connectivityManager
        val application = context.applicationContext as Application
        // The same AtomicBoolean goes to both the lifecycle callbacks and the component callbacks,
        // so both of them read and write one foreground flag.
        val isAppInForeground = AtomicBoolean()

        application.registerActivityLifecycleCallbacks(
            NetworkCallbackImpl(
                this@MultiRoleHolder,
                isAppInForeground,
            ),
        )

        application.registerComponentCallbacks(
            com.appodeal.ads.utils.tracker.b_2(isAppInForeground, 1),
        )

        if (connectivityManager != null) {
            val networkCallback = com.appodeal.ads.network.state.b_2(this@MultiRoleHolder, 4)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            // slotE keeps an object built from this holder and the callback just registered; the
            // other branch stores one built from the receiver instead.
            slotE = org.bidon.meta.impl.c(20, this@MultiRoleHolder, networkCallback)
        } else {
            // Register a receiver for network connectivity changes.
            val receiver = ConnectivityReceiver(this@MultiRoleHolder, 2)
            // Without a ConnectivityManager, changes arrive through the CONNECTIVITY_ACTION
            // broadcast instead.
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            slotE = org.bidon.meta.impl.c(21, this@MultiRoleHolder, receiver)
        }
    }

    // TYPE_6
    constructor(
        networkRequest: NetworkRequest,
        resolvers: ArrayList<*>,
        requests: List<*>,
        deferred: TaskCompletionSource<*>,
    ) : this(6) {
        slotF = networkRequest
        slotC = resolvers
        slotD = requests
        slotE = deferred
    }

    // TYPE_8: ShapeParams
    constructor(params: ShapeParams) : this(8) {
        slotC = params

        // The fill paint in slotD and the stroke paint in slotE serve both drawing methods and are
        // recoloured on each call; the STROKE style makes slotE paint outlines only.
        slotD = Paint()
        slotE = Paint().apply {
            style = Paint.Style.STROKE
        }
        // drawRoundedItem overwrites this RectF on every call instead of allocating a new one.
        slotF = RectF()
    }

    // TYPE_9
    constructor(query: RangeQuery) : this(9) {
        val index = query.index
        // The delegate is built over the same index that is kept in slotD, so bounds are compared
        // in the order the delegate uses.
        slotC = QueryDelegate(index, 19)
        slotD = index
        // With a start set but no start name, BoundMode.MIN is used; with no start at all the
        // lower bound is KeyBound.MIN, so nothing is cut off below.
        this.slotE = if (query.hasStart()) {
            val startName = if (query.hasStart()) {
                query.startName ?: BoundMode.MIN
            } else {
                throw IllegalArgumentException("Cannot get index start name if start has not been set")
            }
            val startValue = if (query.hasStart()) {
                query.startValue
            } else {
                throw IllegalArgumentException("Cannot get index start value if start has not been set")
            }
            index.makeBound(startName, startValue)
        } else {
            KeyBound.MIN
        }
        // The end bound mirrors the start: BoundMode.MAX stands in for a missing name, and with no
        // end the index's maxBound() leaves the top open.
        this.slotF = if (query.hasEnd()) {
            val endName = if (query.hasEnd()) {
                query.endName ?: BoundMode.MAX
            } else {
                throw IllegalArgumentException("Cannot get index end name if start has not been set")
            }
            val endValue = if (query.hasEnd()) {
                query.endValue
            } else {
                throw IllegalArgumentException("Cannot get index end value if start has not been set")
            }
            index.makeBound(endName, endValue)
        } else {
            query.index.maxBound()
        }
    }

    // TYPE_10
    constructor(
        appContextHolder: AppContextHolder,
        configRepository: ConfigRepository,
        settingsLoader: SettingsLoader,
        configStore: ConfigStore,
        context: Context,
        key: String,
        clock: Clock,
        executor: ScheduledExecutorService,
    ) : this(10) {

        // The same set goes to BatchSender and stays in slotC, so flushIfPending sees whatever
        // entries are in it.
        val intervalTimerQueue = LinkedHashSet<Any>()
        slotC = intervalTimerQueue
        slotD = BatchSender(
            appContextHolder,
            configRepository,
            settingsLoader,
            configStore,
            context,
            key,
            intervalTimerQueue,
            clock,
            executor,
        )
        slotE = context
        slotF = executor
    }

    // TYPE_11
    constructor(
        context: Context,
        textView: ViewGroup,
        imageView: View,
    ) : this(11) {
        slotC = context
        slotD = imageView
        slotE = textView
    }

    // TYPE_13
    constructor(dispatcher: RequestDispatcher, networkQueue: BlockingQueue<Request<*>>, delivery: ResponseDelivery) : this(13) {
        // For a cache key, no entry means nothing is in flight, an entry mapped to null means one
        // request is in flight with nobody waiting, and a list holds the requests waiting behind
        // it.
        slotC = HashMap<String, MutableList<Request<*>>?>()
        slotD = delivery
        slotE = dispatcher
        slotF = networkQueue
    }

    // TYPE_14: SessionLifecycleClient
    constructor(backgroundDispatcher: CoroutineContext) : this(14) {
        slotC = backgroundDispatcher
        // The deque holds at most 20 messages; enqueueMessage drops anything offered beyond that
        // until sendMessageCode drains it.
        slotE = LinkedBlockingDeque<Message>(20)
        slotF = ActionHandler(this@MultiRoleHolder, 2)
    }

    override fun setValue(value: Serializable?) {
        // The value replaces slotC, the slot that other roles cast back to their own types.
        slotC = value
    }

    /**
     * A leaf becomes an empty node under this index. Otherwise priority is stripped and every
     * child outside the bounds is replaced by EMPTY. The delegate then runs on the filtered range,
     * and that filtered range is returned. Example: with bounds at keys b and d, child a becomes
     * EMPTY while b, c and d stay.
     */
    override fun applyFilter(
        passedRange: KeyRange,
        queriedRange: KeyRange,
        next: com.smaato.sdk.core.remoteconfig.global.e,
    ): KeyRange {
        var filteredRange: KeyRange
        if (queriedRange.value.isLeaf()) {
            filteredRange = KeyRange(KeyConstants.EMPTY, getIndex())
        } else {
            filteredRange = KeyRange(
                queriedRange.value.withPriority(KeyConstants.EMPTY),
                queriedRange.index,
                queriedRange.entries,
            )
            for (bound in queriedRange) {
                if (!isWithinRange(bound)) {
                    filteredRange = filteredRange.withChild(bound.name, KeyConstants.EMPTY)
                }
            }
        }

        getDelegate().applyFilter(passedRange, filteredRange, next)

        return filteredRange
    }

    /**
     * Both ends are inclusive: a bound equal to the start or to the end compares as 0 and passes.
     */
    fun isWithinRange(bound: KeyBound): Boolean {
        val index = getIndex()
        return index.compare(slotE as KeyBound, bound) <= 0 && index.compare(bound, slotF as KeyBound) <= 0
    }

    override fun clipAndDelegate(
        parentRange: KeyRange,
        currentMode: BoundMode,
        currentKey: KeyValue,
        options: QueryOptions,
        callback: KeyCallback,
        queryStrategy: com.smaato.sdk.core.remoteconfig.global.e,
    ): KeyRange {
        // A key outside the bounds is swapped for EMPTY, so the delegate receives an empty value
        // in place of the new key's data.
        val filteredKey: KeyValue = if (isWithinRange(KeyBound(currentMode, currentKey))) {
            currentKey
        } else {
            KeyConstants.EMPTY
        }
        val filteredRange = getDelegate().clipAndDelegate(
            parentRange,
            currentMode,
            filteredKey,
            options,
            callback,
            queryStrategy,
        )
        return filteredRange
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getIndex(): KeyIndex {
        return slotD as KeyIndex
    }

    override fun getDelegate(): QueryDelegate {
        return slotC as QueryDelegate
    }

    /**
     * The range comes back unchanged, and the key is ignored.
     */
    override fun passThrough(
        passThroughRange: KeyRange?,
        indexThroughKey: KeyValue?,
    ): KeyRange? {
        return passThroughRange
    }

    /**
     * Only a reachable state is reported on foregrounding; if there is no connection, listeners
     * hear nothing.
     */
    fun onAppForeground() {
        com.moloco.sdk.internal.publisher.k0_2.q("AndroidConnectivityMonitor", "App has entered the foreground.", 1)
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    fun notifyReachability(isReachable: Boolean) {
        // Listeners run while the list's lock is held, so code that locks on the same list waits
        // until every listener has been told.
        synchronized(slotF as ArrayList<ConnectivityListener>) {
            for (listener in slotF as ArrayList<ConnectivityListener>) {
                listener.accept(if (isReachable) ConnectivityState.REACHABLE else ConnectivityState.UNREACHABLE)
            }
        }
    }

    fun isNetworkConnected(): Boolean {
        // Each call looks up the service again from the context in slotC rather than using slotD,
        // and returns false when there is no active network.
        val connectivityManager = (slotC as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun setSessionOnce(sessionListener: SessionListener) {
        // The first caller wins: once slotE is set, the return inside the lock leaves the whole
        // method. The dispatch runs outside the lock, and only if the set in slotD was empty at
        // the moment the listener was stored.
        val isEmpty = synchronized(slotC!!) {
            if (slotE != null) {
                return
            }

            slotE = sessionListener
            (slotD as HashSet<*>).isEmpty()
        }
        if (isEmpty) {
            (slotF as SessionContext).dispatcher.dispatch(sessionListener)
        }
    }

    fun sendMessageCode(msgCode: Int) {
        // Everything queued is drained first and the new message is added last, so the job gets
        // earlier messages in queue order with this code at the end. Example: with messages 1 and
        // 2 queued, sendMessageCode(3) sends the batch 1, 2, 3.
        val messages = ArrayList<Message>()
        (slotE as LinkedBlockingDeque<Message>).drainTo(messages)

        val hbMessage = Message.obtain(null, msgCode, 0, 0)
        messages.add(hbMessage)
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(slotC as CoroutineContext),
            null,
            0,
            SessionSendJob(this, messages, null),
            3,
        )
    }

    fun enqueueMessage(message: Message) {
        val queue = slotE as LinkedBlockingDeque<Message>
        // offer never blocks; once the 20 places are full it returns false and the message is
        // logged and dropped.
        val isOfferSuccessful = queue.offer(message)

        if (isOfferSuccessful) {
            Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${queue.size}")
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
        }
    }

    @Synchronized fun flushIfPending() {
        // The lock is on this holder, and the zero-delay schedule is asked for only while the
        // shared set is non-empty.
        if ((slotC as LinkedHashSet<*>).isNotEmpty()) {
            (slotD as BatchSender).schedule(0L)
        }
    }

    @Synchronized fun holdIfInFlight(request: Request<*>): Boolean {
        val cacheKey = request.cacheKey
        val waitingRequests = slotC as MutableMap<String, MutableList<Request<*>>?>
        // Example: the first request for key k sets k to null, registers this holder as its
        // completion listener and returns false so it goes to the network. A second request for k
        // finds the key, is appended to a new list and returns true.
        if (waitingRequests.containsKey(cacheKey)) {
            // There is already a request in flight. Queue up.
            var stagedRequests = waitingRequests[cacheKey]
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            stagedRequests.add(request)
            waitingRequests[cacheKey] = stagedRequests
            if (RequestLog.DEBUG) {
                RequestLog.verbose(
                    "Request for cacheKey=%s is in flight, putting on hold.",
                    cacheKey,
                )
            }
            return true
        } else {
            // Insert 'null' queue for this cacheKey, indicating there is now a request in
            // flight.
            waitingRequests[cacheKey] = null
            request.setNetworkRequestCompleteListener(this)
            if (RequestLog.DEBUG) {
                RequestLog.verbose("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }

    @Synchronized fun resendWaiting(request: Request<*>) {
        val cacheKey = request.cacheKey
        val waitingRequests = slotC as MutableMap<String, MutableList<Request<*>>?>
        // Removing the entry first means that when nobody waits, the key is gone and the next
        // request for it goes straight to the network.
        val waitingRequestsCollected = waitingRequests.remove(cacheKey)
        if (!waitingRequestsCollected.isNullOrEmpty()) {
            if (RequestLog.DEBUG) {
                RequestLog.debug(
                    "%d waiting requests for cacheKey=%s; resend to network",
                    waitingRequestsCollected.size,
                    cacheKey,
                )
            }
            // Example: with waiters [r2, r3], r2 becomes the new request in flight and k maps to
            // [r3]. With only r2 waiting, k maps to an empty list, so later requests for k still
            // wait behind r2.
            val nextInLine = waitingRequestsCollected.removeAt(0)
            waitingRequests[cacheKey] = waitingRequestsCollected
            nextInLine.setNetworkRequestCompleteListener(this)
            if (slotE as RequestDispatcher? != null) {
                val networkQueue = slotF as BlockingQueue<Request<*>>?
                if (networkQueue != null) {
                    try {
                        // put blocks while a bounded queue is full; on interruption the thread's
                        // interrupt flag is set again and the dispatcher is told to quit.
                        networkQueue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        RequestLog.error(
                            "Couldn't add request to queue. %s",
                            e.toString(),
                        )
                        // Restore the interrupted status of the calling thread
                        Thread.currentThread().interrupt()
                        // Quit cleanly
                        val dispatcher = slotE as RequestDispatcher
                        dispatcher.quit = true
                        dispatcher.interrupt()
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        return when (type) {
            2 -> {
                val recaptchaAction = slotC as RecaptchaAction
                val firebaseAuth = slotD as FirebaseAuth
                val phoneNumber = slotE as String
                val multiFactorSession = slotF as QueryDelegate
                if (task.isSuccessful) {
                    // On success the result is rewrapped in a new completed task.
                    Tasks.forResult(task.result)
                } else {
                    val throwable = Preconditions.checkNotNull(task.exception)
                    // Only exceptions that zzadr.zzd accepts take the fallback path; any other
                    // failure is logged and returned as a failed task.
                    if (zzadr.zzd(throwable)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i(
                                "RecaptchaCallWrapper",
                                "Falling back to recaptcha enterprise flow for action " + recaptchaAction,
                            )
                        }
                        if (firebaseAuth.m() == null) {
                            val recaptchaHelper = RecaptchaHelper(firebaseAuth.a, firebaseAuth)
                            // The new helper is stored under a lock on the auth object.
                            synchronized(firebaseAuth) {
                                firebaseAuth.l = recaptchaHelper
                            }
                        }
                        val recaptchaHelper = firebaseAuth.m()
                        // The token task runs through the session delegate and then through a new
                        // type 3 holder, which asks again with forceRefresh set if that attempt
                        // fails with an exception zzadr.zzc accepts.
                        recaptchaHelper.requestToken(phoneNumber, false, recaptchaAction)
                            .continueWithTask(multiFactorSession).continueWithTask(
                                MultiRoleHolder(phoneNumber, recaptchaHelper, recaptchaAction, multiFactorSession),
                            )
                    } else {
                        Log.e(
                            "RecaptchaCallWrapper",
                            "Initial task failed for action " + recaptchaAction +
                                "with exception - " + throwable.message,
                        )
                        Tasks.forException(throwable)
                    }
                }
            }

            else -> {
                // A successful task, or a failure that zzadr.zzc does not accept, is returned as
                // it is.
                if (!task.isSuccessful && zzadr.zzc(Preconditions.checkNotNull(task.exception))) {
                    val forceRefresh = true
                    if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                        Log.i(
                            "RecaptchaCallWrapper",
                            "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $slotC",
                        )
                    }
                    val task2 = (slotD as RecaptchaHelper).requestToken(
                        slotC as String,
                        forceRefresh,
                        slotE as RecaptchaAction,
                    )
                    task2.continueWithTask(slotF as QueryDelegate)
                } else {
                    task
                }
            }
        }
    }

    override fun reportSqliteError(code: String?, data: HashMap<String, Any>?) {
        // The error is stored as a tag in slotD, with its code and data beside it, replacing
        // whatever the role kept in those slots.
        slotD = "sqlite_error"
        slotE = code
        slotF = data
    }

    override fun drawRoundedItem(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        floatItemSize: ItemSize,
        itemColor: Int,
        strokeWidth: Float,
        strokeColor: Int,
    ) {
        val size = floatItemSize as ShapeSize
        val itemPaint = slotD as Paint
        itemPaint.color = itemColor

        val itemRect = slotF as RectF
        // ceil rounds every edge up. Example: centerX 10.3 and width 5 give left ceil(7.8) = 8 and
        // right ceil(12.8) = 13. A stroke width of 2 then insets each edge by 1, giving 9 to 12,
        // so the outline drawn on the edge stays inside the item's box.
        itemRect.left = ceil(centerX - (size.width / 2.0f))
        itemRect.top = ceil(centerY - (size.height / 2.0f))
        itemRect.right = ceil(centerX + (size.width / 2.0f))
        itemRect.bottom = ceil(centerY + (size.height / 2.0f))
        if (strokeWidth > 0.0f) {
            val inset = strokeWidth / 2.0f
            itemRect.left += inset
            itemRect.top += inset
            itemRect.right -= inset
            itemRect.bottom -= inset
        }

        val corner = size.radius
        canvas.drawRoundRect(itemRect, corner, corner, itemPaint)

        // The fill is always drawn, and with a positive stroke width it uses the inset rectangle
        // even when no outline follows; the outline needs both a non-zero colour and a non-zero
        // width.
        if (strokeColor != 0 && strokeWidth != 0.0f) {
            val strokePaint = slotE as Paint
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(itemRect, corner, corner, strokePaint)
        }
    }

    override fun drawRoundedBackground(canvas: Canvas, rect: RectF) {
        val shapeParams: ShapeParams = slotC as ShapeParams
        val shapeStyle = shapeParams.style

        val backgroundPaint = slotD as Paint
        backgroundPaint.color = shapeStyle.fillColor()

        val size = shapeStyle.size
        val radius = size.radius
        // Unlike drawRoundedItem, the background and its outline use the given rect without
        // rounding or inset.
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

        val strokeColor = shapeStyle.strokeColor
        if (strokeColor != 0) {
            val strokeWidth = shapeStyle.strokeWidth
            if (strokeWidth != 0.0f) {
                val strokePaint = slotE as Paint
                strokePaint.color = strokeColor
                strokePaint.strokeWidth = strokeWidth
                canvas.drawRoundRect(rect, size.radius, size.radius, strokePaint)
            }
        }
    }

    fun registerPropertyReceiver() {
        Logger.log("%s : start", "OneDTPropertyWatchdog")
        val context = slotD as Context?
        if (context != null && slotC as ConnectivityReceiver? != null && !(
                slotC as ConnectivityReceiver
                ).registered
        ) {
            val filter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
            // From Android 13 the receiver is registered as not exported, so other apps cannot
            // send it this broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    slotC as ConnectivityReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED,
                )
            } else {
                context.registerReceiver(slotC as ConnectivityReceiver, filter)
            }

            (slotC as ConnectivityReceiver).registered = true
        }
    }

    companion object {
        // Returns the latest queued message with the given code, or null if there is none.
        @JvmStatic public fun findLatestByWhat(manager: MultiRoleHolder, queue: ArrayList<Message>, code: Int): Message? {
            // filter keeps queue order, so after reversal maxByOrNull, which keeps the first
            // maximum it meets, returns the latest tie. Example: for code 1 with entries at when
            // 5, 9 and then 9 again, the second entry with 9 is returned.
            val messages = queue.filter { it.what == code }
            // The message with the largest `when` wins. Ties go to the last in queue order, and
            // an empty match gives null.
            return messages.asReversed().maxByOrNull { it.`when` }
        }
    }
}
