/*
 * TaskDispatcher is a Runnable that carries an untyped payload and an integer kind, and run()
 * chooses one action by kind and casts the payload to the type that action needs. Kinds 0 through
 * 28 each have their own branch. These branches forward calls to ad adapters and views, re-enqueue
 * index backfill and garbage collection on an async queue, rebuild overlays after a migration,
 * handle stream and online-state timers, drain a command queue, or rethrow an error. Any other
 * kind treats the payload as a GraphRequest, converts its app event into conversions-API events,
 * and posts a batch of at most 10 of them over HTTP. Kinds 7 and 8 enqueue a new dispatcher of
 * their own kind, so each successful run schedules the next one.
 */
package app.dispatch

import async.AsyncQueue
import async.TimerId

import auth.User

import backfill.BackfillScheduler

import callback.ResponseCallback

import capi.AppEventField
import capi.CapiEventType
import capi.CapiTransformer
import capi.CapiUploader
import capi.CustomEventField
import capi.CustomEventSection
import capi.DataSection
import capi.RestOfDataField

import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.firebase.messaging.p_2
import com.google.firebase.messaging.x
import com.inmobi.ads.InMobiAudio
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter
import com.ironsource.adapters.verve.banner.VerveBannerAdapter
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.k_2
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleBannerView

import common.QueryDelegate

import connectivity.ConnectivityStreamHandler

import consumers.ViewConsumer

import gc.CollectGarbageFunction

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

import local.GarbageCollectionParams
import local.GarbageCollectionResults
import local.GarbageCollector
import local.IndexBackfiller
import local.RowConsumer

import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import queue.CommandQueue

import rpc.CallWatcher
import rpc.DeferredStart
import rpc.DelayedTask
import rpc.TransportListener
import rpc.TransportTask

import stream.AbstractStream
import stream.OnlineStateTracker
import stream.StreamState
import stream.StreamTask

import transaction.TransactionFunction

import visibility.DelayedHideTask

/**
 * Represents a [java.lang.Runnable] which dynamically can be invoked
 */
class TaskDispatcher(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Wraps a Kotlin function as kind 6, whose branch in run() only invokes it. This lets a plain
     * lambda be handed to anything that takes a Runnable.
     */
    constructor(task: Function0<*>) : this(task, 6)

    /**
     * Each cast below is checked only at run time, so a payload that doesn't match its kind throws
     * ClassCastException inside that branch.
     */
    override fun run() {
        when (kind) {
            // Kinds 0, 1, 10, 16, 18, 22, 25, 27 and 28 do nothing but pass the payload, cast to
            // the parameter type, to a static member of an adapter class.
            0 -> SmaatoBannerAdapter.b(payload as SmaatoBannerAdapter)
            1 -> SmaatoInterstitialAdapter.b(payload as SmaatoInterstitialAdapter)
            2 -> VastElementPresenterImpl.c(payload as VastElementPresenterImpl)
            3 -> VastElementView.e(payload as VastElementView)
            // Hands the pending request to the HTTP client's static entry point, which runs on
            // whichever thread executes this Runnable.
            4 -> PNHttpClient.a(payload as PendingRequest)
            5 -> (payload as PNAPIContentInfoView).closeLayout()
            // Only the secondary constructor is known to produce kind 6, so the payload here is
            // the wrapped function.
            6 -> (payload as Function0<*>).invoke()
            7 -> {
                // Runs one backfill pass as a single persistence transaction named "Backfill
                // Indexes", and reads the transaction's result as the number of documents written.
                val scheduler = payload as BackfillScheduler
                val backfiller = scheduler.backfiller
                // If the transaction throws, the exception leaves run() before the re-enqueue
                // below, so no next backfill is scheduled and backfillTask keeps its old handle.
                val documentsWritten = backfiller.persistence.runTransaction(
                    "Backfill Indexes", TransactionFunction(backfiller, 20)
                ) as Int
                k0_2.q("IndexBackfiller", "Documents written: %s", 1, documentsWritten)
                // schedule the next backfill run
                scheduler.backfillTask = scheduler.asyncQueue.enqueueAfterDelay(
                    TimerId.INDEX_BACKFILL, IndexBackfiller.BACKFILL_DELAY_MS, TaskDispatcher(scheduler, 7)
                )
            }
            8 -> {
                // Follows the same pattern as kind 7, for garbage collection. The collector and
                // its parameters come from fields of the payload, and the pass runs as one
                // transaction named "Collect garbage".
                val gcScheduler = payload as p_2
                val collector = gcScheduler.d as GarbageCollector
                val params = gcScheduler.f as GarbageCollectionParams
                // The result is cast to GarbageCollectionResults, so a transaction that returns
                // any other type throws here before the flag or timer below change.
                collector.persistence.runTransaction(
                    "Collect garbage", CollectGarbageFunction(6, collector, params)
                ) as GarbageCollectionResults
                // This is set only after the transaction has returned normally, and before the
                // next run is enqueued.
                gcScheduler.b = true
                // schedule the next garbage collection
                gcScheduler.e = (gcScheduler.c_3 as AsyncQueue).enqueueAfterDelay(
                    TimerId.GARBAGE_COLLECTION, GarbageCollectionParams.COLLECTION_DELAY_MS, TaskDispatcher(gcScheduler, 8)
                )
            }
            9 -> {
                // The flag lives in a one-element array so that the same array object can be
                // handed to RowConsumer, and migrationFound[0] is read back once forEachRow
                // finishes.
                val migrationFound = arrayOf(false)
                val persistence = (payload as QueryDelegate).persistence
                // Every row of data_migrations is visited, and RowConsumer in mode 1 decides
                // whether a row sets the flag.
                persistence.query("SELECT migration_name FROM data_migrations").forEachRow(RowConsumer(migrationFound, 1))
                // The BUILD_OVERLAYS row is deleted only after every user's overlays are rebuilt.
                // An exception partway through leaves the row in place.
                if (migrationFound[0]) {
                    // A set, so a uid that appears on several queue rows is handled once.
                    val uids = HashSet<String>()
                    val cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").startCursor()
                    // use closes the cursor even when getString or moveToNext throws.
                    cursor.use {
                        while (it.moveToNext()) {
                            uids.add(it.getString(0))
                        }
                    }
                    // rebuild the overlays of every user that has queued mutations
                    for (uid in uids) {
                        val user = User(uid)
                        val mutationQueue = persistence.getMutationQueue(user, persistence.getIndexManager(user))
                        // Keys from all of a user's mutation batches are merged into one set. A
                        // document touched by three batches is therefore fetched once, not three
                        // times.
                        val changedKeys = HashSet<Any?>()
                        for (batch in mutationQueue.loadAllMutationBatches()) {
                            changedKeys.addAll(batch.keys)
                        }
                        val overlayCache = persistence.getDocumentOverlayCache(user)
                        val indexManager = persistence.getIndexManager(user)
                        val remoteDocuments = persistence.remoteDocumentCache
                        // With no batches, changedKeys is empty and getAll is called with an empty
                        // set.
                        x(remoteDocuments, mutationQueue, overlayCache, indexManager, 27).K(remoteDocuments.getAll(changedKeys))
                    }
                    // Runs once, after the loop over all users, not once per user.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            10 -> SmaatoRewardedVideoAdapter.a(payload as SmaatoRewardedVideoAdapter)
            11 -> {
                // isScheduled is cleared before anything else, even when view turns out to be
                // null.
                val hideTask = payload as DelayedHideTask
                hideTask.isScheduled = false
                val view = hideTask.view
                val animationHelper = hideTask.animationHelper
                // onNotNull applies the animation consumer only when view is non-null, so a task
                // whose view is gone does nothing further.
                com.smaato.sdk.core.util.Objects.onNotNull(view, ViewConsumer(animationHelper, 29))
            }
            12 -> {
                // Pushes a single connectivity result to the event sink, computed from the
                // capabilities of the network that is active at the moment this runs.
                val streamHandler = payload as ConnectivityStreamHandler
                val eventSink = streamHandler.eventSink
                // On Android, getNetworkCapabilities returns null when activeNetwork is null, and
                // that null is what toConnectivityResult then receives.
                val connectivityManager = streamHandler.connectivity.connectivityManager
                eventSink.success(
                    QueryDelegate.toConnectivityResult(
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    )
                )
            }
            13 -> {
                // A call that is already cancelled or completed is left alone, and only a live
                // call is cancelled.
                val watcher = payload as CallWatcher
                val call = watcher.call
                if (call != null) {
                    val state = call.state
                    if (!state.cancelled && !state.completed) {
                        call.cancel()
                    }
                }
                // Cleared in every case, including when call is null.
                watcher.pendingCheck = null
            }
            14 -> (payload as DeferredStart).start()
            15 -> {
                // Does no transport work on this thread. It submits TransportTask mode 0 to the
                // transport's own executor.
                val transport = (payload as TransportListener).transport
                transport.executor.execute(TransportTask(transport, 0))
            }
            16 -> VerveBannerAdapter.a(payload as VerveBannerAdapter)
            // Runs pending commands in FIFO order until the list is empty or a command is active.
            // For example, with three pending commands where the second sets activeCommand, the
            // first runs and is removed, then the second runs and is removed, and the check then
            // sees the active command and returns, leaving the third.
            17 -> while (true) {
                val commandQueue = payload as CommandQueue
                val pendingCommands = commandQueue.pendingCommands
                if (pendingCommands.isEmpty() || commandQueue.activeCommand != null) {
                    return
                }
                // The head is removed only after its action returns, so an action that throws
                // stays at the front of the list.
                pendingCommands[0].action.run()
                pendingCommands.removeAt(0)
            }
            18 -> VungleBannerAdapter.b(payload as VungleBannerView)
            19 -> AppBackgroundAwareHandler.c(payload as AppBackgroundAwareHandler)
            20 -> {
                // The stream is taken from a field of the payload. It is marked Open with its
                // backoff reset.
                val stream = (payload as k_2).e as AbstractStream
                k0_2.q(stream.javaClass.simpleName, "(%x) Stream is open", 1, System.identityHashCode(stream))
                stream.state = StreamState.Open
                stream.backoff.reset()
                // A health-check timer is started only when none is pending, so a second open
                // doesn't create a second timer.
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(
                        TimerId.HEALTH_CHECK_TIMEOUT, AbstractStream.HEALTH_CHECK_TIMEOUT_MS, StreamTask(stream, 1)
                    )
                }
            }
            21 -> {
                // The timer handle is cleared before the state changes, so after this runs the
                // tracker holds no handle to the timer that already fired.
                val tracker = payload as OnlineStateTracker
                tracker.onlineStateTimer = null
                com.facebook.appevents.i.G(
                    tracker.state == 1,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // Logs the warning and then moves the tracker from state 1 to state 3 through
                // setAndBroadcastState.
                tracker.logStateWarning("Backend didn't respond within 10 seconds\n")
                tracker.setAndBroadcastState(3)
            }
            22 -> VungleInterstitialAdapter.a(payload as InterstitialAd)
            23 -> {
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with the original as its cause, so callers still see an Error
                // of that type, and any other throwable is wrapped in RuntimeException.
                val error = payload as Throwable
                if (error is OutOfMemoryError) {
                    val outOfMemory = OutOfMemoryError("Firestore (25.1.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    // initCause succeeds here because the new error was created without a cause.
                    outOfMemory.initCause(error)
                    throw outOfMemory
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.2).", error)
            }
            24 -> {
                // Checks first that it is running on the queue's own thread. A task whose
                // scheduledFuture has already been cleared is skipped, and otherwise it is marked
                // done before its inner task runs.
                val delayedTask = payload as DelayedTask
                delayedTask.asyncQueue.verifyIsCurrentThread()
                if (delayedTask.scheduledFuture != null) {
                    delayedTask.markDone()
                    delayedTask.task.run()
                }
            }
            25 -> VungleRewardedVideoAdapter.a(payload as RewardedAd)
            26 -> InMobiAudio.a(payload as InMobiAudio)
            27 -> YandexBannerAdapter.b(payload as YandexBannerAdapter)
            28 -> YandexInterstitialAdapter.b(payload as YandexInterstitialAdapter)
            else -> {
                // graphPath must split on "/" into exactly two parts. A path with one part, such
                // as "activities", or with three, such as "a/b/c", is only logged at the end. A
                // path like "123/activities" is converted and sent.
                val request = payload as GraphRequest
                val graphPathComponents = request.graphPath?.split("/")
                if (graphPathComponents != null && graphPathComponents.size == 2) {
                    val url = try {
                        // Reading credentials before they are assigned throws
                        // UninitializedPropertyAccessException, which Kotlin raises for an unset
                        // lateinit property. The request is then logged and dropped. A base B with
                        // dataset D gives the endpoint B/capi/D/events.
                        val credentials = CapiUploader.credentials
                        credentials.cloudBridgeUrl + "/capi/" + credentials.datasetId + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        Logger.log(
                            LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s", e
                        )
                        return
                    }
                    val graphObject = request.graphObject
                    val transformedEvents: List<Map<String, Any>>?
                    if (graphObject != null) {
                        val params = Utility.convertJSONObjectToHashMap(graphObject).toMutableMap()
                        // When present, the request tag is stored under custom_events and
                        // overwrites any graph parameter with that key.
                        request.tag?.let { params["custom_events"] = it }
                        // Builds a debug dump with one "key : value" line per parameter, for the
                        // log only.
                        val requestData = StringBuilder()
                        for (paramKey in params.keys) {
                            requestData.append(paramKey)
                            requestData.append(" : ")
                            requestData.append(params[paramKey])
                            requestData.append(System.getProperty("line.separator"))
                        }
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n", requestData
                        )
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEvents = ArrayList<Map<String, Any>>()
                        val restOfData = LinkedHashMap<String, Any>()
                        // The cast throws if params has no event key or its value isn't a String.
                        val eventName = params["event"] as String
                        // Only install and custom app events are converted. OTHER skips both the
                        // field loop and the event building, so nothing is sent.
                        val eventType = when (eventName) {
                            "MOBILE_APP_INSTALL" -> CapiEventType.MOBILE_APP_INSTALL
                            "CUSTOM_APP_EVENTS" -> CapiEventType.CUSTOM
                            else -> CapiEventType.OTHER
                        }
                        if (eventType != CapiEventType.OTHER) {
                            // Each parameter is routed by its key. Keys that name an AppEventField
                            // go through topLevelFieldMapping into userData or appData, and all
                            // other keys are handled in the else branch.
                            for ((key, value) in params) {
                                val appEventField = AppEventField.values().firstOrNull { it.rawValue == key }
                                if (appEventField != null) {
                                    val mapping = CapiTransformer.topLevelFieldMapping[appEventField]
                                    if (mapping != null) {
                                        when (mapping.section) {
                                            // The USER_DATA value is a JSON string, and its keys
                                            // are merged flat into userData. Malformed JSON is
                                            // logged and adds nothing. Other user-section fields
                                            // are stored under their mapped target name.
                                            DataSection.USER_DATA -> if (appEventField == AppEventField.USER_DATA) {
                                                try {
                                                    userData.putAll(Utility.convertJSONObjectToHashMap(JSONObject(value as String)))
                                                } catch (e: JSONException) {
                                                    Logger.log(
                                                        LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s", value, e
                                                    )
                                                }
                                            } else {
                                                val target = CapiTransformer.topLevelFieldMapping[appEventField]?.target
                                                if (target != null) {
                                                    userData[target.rawValue] = value
                                                }
                                            }
                                            DataSection.APP_DATA -> {
                                                val target = CapiTransformer.topLevelFieldMapping[appEventField]?.target
                                                if (target != null) {
                                                    appData[target.rawValue] = value
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A custom_events key with a String value on a CUSTOM event is
                                    // parsed as the event list. Any other unmapped key is kept in
                                    // restOfData only if it names a RestOfDataField, and otherwise
                                    // it is dropped.
                                    val isCustomEventsKey = key == "custom_events"
                                    val isStringValue = value is String
                                    if (eventType != CapiEventType.CUSTOM || !isCustomEventsKey || !isStringValue) {
                                        val restField = RestOfDataField.values().firstOrNull { it.rawValue == key }
                                        if (restField != null) {
                                            restOfData[key] = value
                                        }
                                    } else {
                                        val appEvents = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        // null when the events can't be parsed or there are none
                                        val convertedEvents: List<Map<String, Any>>? = run {
                                            try {
                                                // Each array element is converted to a string and
                                                // parsed again as a JSON object. One malformed
                                                // element makes the whole list null.
                                                for (eventJson in Utility.convertJSONArrayToList(JSONArray(appEvents))) {
                                                    parsedEvents.add(Utility.convertJSONObjectToHashMap(JSONObject(eventJson)))
                                                }
                                            } catch (e: JSONException) {
                                                Logger.log(
                                                    LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s", appEvents, e
                                                )
                                                return@run null
                                            }
                                            if (parsedEvents.isEmpty()) {
                                                return@run null
                                            }
                                            val result = ArrayList<Map<String, Any>>()
                                            // Each parsed event becomes one transformed event.
                                            // Only keys that are CustomEventFields with an entry
                                            // in customEventFieldMapping contribute, and all other
                                            // keys are ignored.
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val transformedEvent = LinkedHashMap<String, Any>()
                                                for (fieldKey in event.keys) {
                                                    val customField = CustomEventField.values().firstOrNull { it.rawValue == fieldKey }
                                                    val fieldMapping = customField?.let { CapiTransformer.customEventFieldMapping[it] }
                                                    if (customField != null && fieldMapping != null) {
                                                        val target = fieldMapping.target
                                                        val section = fieldMapping.section
                                                        // A mapping with a section is written only when that
                                                        // section is CUSTOM_DATA. A mapping without a
                                                        // section is top-level, and there only EVENT_NAME
                                                        // and EVENT_TIME are written.
                                                        if (section != null) {
                                                            if (section == CustomEventSection.CUSTOM_DATA) {
                                                                customData[target.rawValue] =
                                                                    CapiTransformer.transformValue(event[fieldKey] as Any, fieldKey) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val targetKey = target.rawValue
                                                                // A standard event name is replaced by its mapped
                                                                // raw value, and any other name is kept as it is.
                                                                // continue skips the EVENT_TIME check for this key.
                                                                if (customField == CustomEventField.EVENT_NAME
                                                                    && event[fieldKey] as String? != null
                                                                ) {
                                                                    var name = event[fieldKey] as String
                                                                    if (CapiTransformer.standardEventNameMapping.containsKey(name)) {
                                                                        name = CapiTransformer.standardEventNameMapping[name]?.rawValue ?: ""
                                                                    }
                                                                    transformedEvent[targetKey] = name
                                                                    continue
                                                                }
                                                                // A non-Int time makes the `as Int?` cast throw
                                                                // ClassCastException, as does a non-String name
                                                                // above. The exception is caught below and logged,
                                                                // and that field is left out of the event.
                                                                if (customField == CustomEventField.EVENT_TIME
                                                                    && event[fieldKey] as Int? != null
                                                                ) {
                                                                    transformedEvent[targetKey] =
                                                                        CapiTransformer.transformValue(event[fieldKey] as Any, fieldKey) as Any
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                Logger.log(
                                                                    LoggingBehavior.APP_EVENTS, "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    e.stackTraceToString()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is attached only when at least one
                                                // custom field was mapped, so an event with none has
                                                // no custom_data key.
                                                if (customData.isNotEmpty()) {
                                                    transformedEvent["custom_data"] = customData
                                                }
                                                result.add(transformedEvent)
                                            }
                                            result
                                        }
                                        if (convertedEvents != null) {
                                            customEvents.addAll(convertedEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventType != CapiEventType.OTHER) {
                            val installTimestamp = params["install_timestamp"]
                            // These shared fields are put into every outgoing event. restOfData is
                            // merged last, so on a key clash its value replaces the earlier one.
                            val commonData = LinkedHashMap<String, Any>()
                            commonData["action_source"] = "app"
                            commonData["user_data"] = userData
                            commonData["app_data"] = appData
                            commonData.putAll(restOfData)
                            transformedEvents = when (eventType) {
                                // An install event is sent only when install_timestamp is present,
                                // and otherwise nothing is sent for this request.
                                CapiEventType.MOBILE_APP_INSTALL -> if (installTimestamp != null) {
                                    val installEvent = LinkedHashMap<String, Any>()
                                    installEvent.putAll(commonData)
                                    installEvent["event_name"] = "MobileAppInstall"
                                    installEvent["event_time"] = installTimestamp
                                    listOf(installEvent)
                                } else {
                                    null
                                }
                                // Each custom event is laid over a copy of commonData, so its own
                                // keys win on a clash. Three parsed custom events give three
                                // outgoing events, each with action_source "app".
                                CapiEventType.CUSTOM -> if (customEvents.isNotEmpty()) {
                                    val events = ArrayList<Map<String, Any>>()
                                    for (customEvent in customEvents) {
                                        val event = LinkedHashMap<String, Any>()
                                        event.putAll(commonData)
                                        event.putAll(customEvent)
                                        events.add(event)
                                    }
                                    events
                                } else {
                                    null
                                }
                                else -> null
                            }
                        } else {
                            transformedEvents = null
                        }
                    } else {
                        transformedEvents = null
                    }
                    if (transformedEvents != null) {
                        // New events are appended, then the oldest are trimmed to keep 1000. For
                        // example, 995 pending plus 12 new makes 1007, so the first 7 are dropped,
                        // and the batch then takes 10 and leaves 990.
                        CapiUploader.transformedEvents.addAll(transformedEvents)
                        // keep at most 1000 pending events, dropping the oldest
                        val overflow = Math.max(0, CapiUploader.transformedEvents.size - 1000)
                        if (overflow > 0) {
                            CapiUploader.transformedEvents =
                                CapiUploader.transformedEvents.drop(overflow) as MutableList<Map<String, Any>>
                        }
                        // slice copies the first batchSize events, and clearing the subList
                        // removes them from the shared list, so they are taken out before the send
                        // is attempted. The callback receives the copied batch.
                        val batchSize = Math.min(CapiUploader.transformedEvents.size, 10)
                        val batch = CapiUploader.transformedEvents.slice(0 until batchSize)
                        CapiUploader.transformedEvents.subList(0, batchSize).clear()
                        val data = JSONArray(batch)
                        val body = LinkedHashMap<String, Any>()
                        body["data"] = data
                        body["accessKey"] = CapiUploader.credentials.accessKey
                        val jsonBody = JSONObject(body)
                        // The logged copy is parsed again from the body text, with accessKey
                        // replaced by a placeholder and indented by 2. The body that is actually
                        // sent keeps the real key.
                        val loggedBody = JSONObject(jsonBody.toString()).put("accessKey", "<redacted>").toString(2)
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                            url, request, loggedBody
                        )
                        val bodyText = jsonBody.toString()
                        val headers = mapOf("Content-Type" to "application/json")
                        // The callback is built with the batch just removed from the pending list.
                        val responseCallback = ResponseCallback(batch, 15)
                        var connection: HttpURLConnection? = null
                        try {
                            connection = URL(url).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (headerKey in headers.keys) {
                                connection.setRequestProperty(headerKey, headers[headerKey])
                            }
                            // Evaluates to true because the method was set to POST just above,
                            // which is required before writing a request body.
                            connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            connection.connectTimeout = 60000
                            val outputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            try {
                                writer.write(bodyText)
                                writer.flush()
                            } finally {
                                // The writer is closed before the stream it wraps, and both closes
                                // run even when write or flush throws.
                                writer.close()
                                outputStream.close()
                            }
                            val response = StringBuilder()
                            // The response body is read only for accepted status codes. For other
                            // codes, responseText is empty and the callback still receives the
                            // code.
                            if (CapiUploader.acceptedResponseCodes.contains(connection.responseCode)) {
                                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        response.append(line)
                                    }
                                }
                            }
                            val responseText = response.toString()
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s", responseText, connection.responseCode
                            )
                            // Every path through the try, including a non-accepted status, ends in
                            // exactly one callback invocation.
                            responseCallback.invoke(responseText, connection.responseCode)
                        } catch (e: UnknownHostException) {
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s", e.toString()
                            )
                            // An unknown host is reported to the callback as status 503 with a
                            // null body. Other IOExceptions are logged and reported the same way,
                            // so that the batch is not lost.
                            responseCallback.invoke(null, 503)
                        } catch (e: IOException) {
                            Logger.log(
                                LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                                "Send to server failed: \n%s", e.toString()
                            )
                            responseCallback.invoke(null, 503)
                        } finally {
                            // Runs on every path. connection is still null if building the URL or
                            // opening the connection threw.
                            connection?.disconnect()
                        }
                    }
                } else {
                    // Reached when graphPath is null or doesn't split into exactly two parts. The
                    // request is logged and nothing is sent.
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS, "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s", request
                    )
                }
            }
        }
    }
}
