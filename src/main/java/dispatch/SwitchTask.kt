/*
 * Runs one of 29 small operations on the three stored values, chosen by opCode. Each branch casts
 * owner, extra and payload to the types that branch expects and passes them to a single call
 * chain. The branches cover document-store work (writing mutations, looking up a named query,
 * loading a bundle, allocating a listen target), wrapping performance metrics for a transport,
 * building and loading banner views for several ad networks, and plain forwarding to static
 * helpers. No state is kept between runs; each run reads only the constructor values, so an opCode
 * paired with values of the wrong types fails with a ClassCastException at the first cast.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import app.bridge.CallbackDispatcher

import bundle.BundleHeader
import bundle.BundleImporter
import bundle.BundleReader
import bundle.SavedQuery

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.E0
import com.inmobi.media.Lb
import com.inmobi.media.N7
import com.inmobi.media.Qb
import com.inmobi.media.T7
import com.inmobi.media.V1
import com.inmobi.media.b2_2
import com.inmobi.media.ea
import com.inmobi.media.h6_2
import com.inmobi.media.hd
import com.inmobi.media.rc_2
import com.ironsource.adapters.verve.banner.VerveBannerAdListener
import com.ironsource.adapters.verve.banner.VerveBannerAdapter
import com.moloco.sdk.internal.publisher.k0_2
import com.ogury.ed.internal.ib_2
import com.ogury.ed.internal.w1_2
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.vungle.ads.BannerAd
import com.vungle.ads.VungleAdSize

import consumers.ActionConsumer

import continuations.TaskContinuation

import core.GuardedListener
import core.QuerySpec
import core.QueryTarget
import core.StoreClient

import datastore.BundleLoadTask
import datastore.LoadProgress
import datastore.StatusCode
import datastore.StoreCallable
import datastore.StoreException

import entries.EntryValue

import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.a
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.sentry.cache.f

import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor

import local.LocalDataStore
import local.LocalWriteOutcome
import local.TargetEntry
import local.TargetHolder
import local.TargetPurpose

import metrics.AppState

import model.PendingWrite

import net.pubnative.lite.sdk.UserAgentProvider
import net.pubnative.lite.sdk.views.HyBidAdView

import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.ext.getWidth
import org.bidon.sdk.ads.banner.ext.getHeight
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.bidon.sdk.stats.models.BidType
import org.json.JSONObject

import transport.MetricTransport

import vast.VastUrlLauncher

// Runnable that performs one of several small calls, selected by opCode, on the three stored values.
class SwitchTask(val owner: Any?, val extra: Any?, val payload: Any?, val opCode: Int) : Runnable {

    // Takes the last two values in the opposite order; the flag only tells this overload apart.
    constructor(owner: Any?, payload: Any?, extra: Any?, swapped: Boolean, opCode: Int) : this(owner, extra, payload, opCode)

    /**
     * Needed because generic casts such as Function1<String, Unit> or List<PendingWrite> can only
     * be checked against the raw type at runtime; a wrong element type passes the cast and fails
     * later, where an element is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 through 28 have their own branches; every other value, negatives included, goes
        // to the else branch at the end.
        when (opCode) {
            0 -> {
                val owner = owner as ib_2
                val extra = extra as Function1<String, Unit>
                ib_2.a(owner, extra, payload)
            }
            1 -> {
                val owner = owner as w1_2
                val extra = extra as Function1<String, Unit>
                val payload = payload as Throwable
                w1_2.a(owner, extra, payload)
            }
            2 -> {
                val owner = owner as Context
                val extra = extra as String
                val payload = payload as Executable
                a(owner, extra, payload)
            }
            3 -> {
                val owner = owner as VastUrlLauncher
                // The busy flag is cleared before anything else, so the launcher is no longer
                // marked busy even though this URL failed.
                owner.busy.set(false)
                // extra is cast to a nullable Runnable, so it may be absent; onNotNull hands it to
                // the consumer only when it is non-null.
                Objects.onNotNull(extra as Runnable?, ActionConsumer(19))
                // payload may be null here, in which case string concatenation logs the text
                // "null" after the message.
                owner.logger.error(
                    LogDomain.VAST, "Seems to be an invalid URL: " + (payload as String?)
                )
            }
            4 -> {
                val taskCompletionSource = payload as TaskCompletionSource<*>

                FlutterFirebaseDynamicLinksPlugin.g(
                    owner as FlutterFirebaseDynamicLinksPlugin,
                    extra as Map<String, *>,
                    taskCompletionSource
                )
            }
            5 -> {
                val extra = extra as StoreException?

                val owner = owner as GuardedListener
                // While the listener is muted, the event and its error are dropped, not queued; a
                // null extra means the event carries no error.
                if (!owner.muted) {
                    owner.listener.onEvent(payload, extra)
                }
            }
            6 -> {
                val syncCoordinator = (owner as StoreClient).syncCoordinator
                // Called before any local write, with the operation name as its argument.
                syncCoordinator.requireCallback("writeMutations")
                val localStore = syncCoordinator.localStore
                // One timestamp is taken for the whole list, so every write in this batch records
                // the same local write time.
                val timestamp = Timestamp(Date())
                // A set, so several writes to the same key add that key only once; for example,
                // three writes on two keys yield two entries.
                val keys = HashSet<Any?>()
                val writes = extra as List<PendingWrite>
                for (write in writes) {
                    keys.add(write.key)
                }
                val dispatcher = CallbackDispatcher(localStore, keys, writes, timestamp, 14)
                // The dispatcher runs inside one persistence transaction, so the whole list is
                // applied together, and it returns the batch id and the resulting changes.
                val localWriteResult =
                    localStore.persistence.queryInTransaction("Locally write mutations", dispatcher) as LocalWriteOutcome
                val batchId = localWriteResult.batchId
                val writeCallbacks =
                    syncCoordinator.writeCallbacks as HashMap<Any?, MutableMap<Any?, Any?>?>
                // Callbacks are kept per current user and then per batch id; a user's inner map is
                // created on that user's first write.
                var userCallbacks = writeCallbacks[syncCoordinator.currentUser]
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    writeCallbacks[syncCoordinator.currentUser] = userCallbacks
                }
                // The completion source is stored under the new batch id so it can be completed
                // later; a null payload is stored as null.
                userCallbacks[batchId] = payload as TaskCompletionSource<*>?
                syncCoordinator.emitChanges(localWriteResult.changes, null)
                syncCoordinator.remoteStore.sendPendingWrites()
            }
            7 -> {
                val localStore = (owner as StoreClient).localStore
                val extra = extra as String
                val callable = StoreCallable(9, localStore, extra)
                // The lookup runs in a transaction and returns null when no query is saved under
                // that name.
                val savedQuery = localStore.persistence.queryInTransaction("Get named query", callable) as SavedQuery?
                val payload = payload as TaskCompletionSource<Any?>
                // A found query is rebuilt into a QuerySpec from its target's fields plus the
                // limit type kept on the bundled query.
                if (savedQuery != null) {
                    val bundledQuery = savedQuery.query
                    val target = bundledQuery.target
                    payload.setResult(
                        QuerySpec(
                            target.path,
                            target.collectionGroup,
                            target.filters,
                            target.orderBy,
                            target.limit,
                            bundledQuery.limitType,
                            target.startAt,
                            target.endAt
                        )
                    )
                    // Returning here keeps setResult from being called a second time, which
                    // TaskCompletionSource rejects with an IllegalStateException.
                    return
                }
                // A missing name completes the task with null instead of failing it.
                payload.setResult(null)
            }
            8 -> {
                val reader = extra as BundleReader
                val inputStream = reader.input
                val loadTask = payload as BundleLoadTask
                val syncCoordinator = (owner as StoreClient).syncCoordinator
                val localStore = syncCoordinator.localStore
                val persistence = localStore.persistence
                // The outer handler catches any Throwable only to close the stream and rethrow;
                // ordinary exceptions are caught by the inner handler, which fails the load task,
                // and execution then reaches the close below.
                try {
                    try {
                        // The bundle has to start with its header element.
                        var metadata = reader.header
                        // A header already cached on the reader is reused, so the first element is
                        // read as the header only once per reader.
                        if (metadata == null) {
                            val element = reader.readElement()
                            if (element !is BundleHeader) {
                                // fail throws, so a non-header element is never used as
                                // metadata. The catch block below turns it into a failed load task.
                                reader.fail("Expected first element in bundle to be a metadata object")
                            }
                            metadata = element
                            reader.header = metadata
                            // The byte count is reset after the header, so later progress counts
                            // exclude the header's bytes.
                            reader.bytesRead = 0L
                        }
                        val hasNewerBundle = persistence.queryInTransaction(
                            "Has newer bundle",
                            StoreCallable(8, localStore, metadata)
                        ) as Boolean
                        // When a newer or equal bundle is already stored, the task completes at
                        // once with full counts and state 3 and nothing is imported; for
                        // documentCount 5 and byteCount 1000 the result is 5 of 5 documents and
                        // 1000 of 1000 bytes.
                        if (hasNewerBundle) {
                            loadTask.complete(
                                LoadProgress(
                                    metadata.documentCount,
                                    metadata.documentCount,
                                    metadata.byteCount,
                                    metadata.byteCount,
                                    null,
                                    3
                                )
                            )
                        } else {
                            // Reports a starting point of zero documents and zero bytes against
                            // the totals, with state 2, before any element is imported.
                            loadTask.updateProgress(
                                LoadProgress(
                                    0,
                                    metadata.documentCount,
                                    0L,
                                    metadata.byteCount,
                                    null,
                                    2
                                )
                            )
                            val importer = BundleImporter(localStore, metadata)
                            // Tracks the reader's byte count after the previous element, so each
                            // element's own size can be computed.
                            var previousBytesRead = 0L
                            while (true) {
                                // The header was already set above, so this re-reads one only if
                                // reader.header has become null again by this point.
                                if (reader.header == null) {
                                    val element = reader.readElement()
                                    if (element !is BundleHeader) {
                                        reader.fail("Expected first element in bundle to be a metadata object")
                                    }
                                    reader.header = element
                                    reader.bytesRead = 0L
                                }
                                // A null element marks the end of the bundle and ends the loop.
                                val element = reader.readElement() ?: break
                                val bytesRead = reader.bytesRead
                                // The importer is given only the bytes consumed by this element;
                                // for example, bytesRead 300 after a previous 120 passes 180.
                                val progress = importer.addElement(element, bytesRead - previousBytesRead)
                                // The importer returns null when it has no new progress to report,
                                // and in that case no update is sent.
                                if (progress != null) {
                                    loadTask.updateProgress(progress)
                                }
                                previousBytesRead = bytesRead
                            }
                            // Changes from the imported documents are emitted first, and the
                            // bundle's metadata is saved only after that.
                            syncCoordinator.emitChanges(importer.finish(), null)
                            persistence.runInTransaction(f(27, localStore, metadata), "Save bundle")
                            // The same full-count completion as the newer-bundle case, now sent
                            // after a successful import.
                            loadTask.complete(
                                LoadProgress(
                                    metadata.documentCount,
                                    metadata.documentCount,
                                    metadata.byteCount,
                                    metadata.byteCount,
                                    null,
                                    3
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from reading, importing or saving ends up here, including
                        // the one thrown by reader.fail.
                        k0_2.q(
                            "Firestore",
                            "Loading bundle failed : %s",
                            2,
                            e
                        )
                        // Every failure is reported to the load task with INVALID_ARGUMENT,
                        // whatever its cause, and the exception is attached as the cause.
                        loadTask.fail(
                            StoreException(
                                "Bundle failed to load",
                                StatusCode.INVALID_ARGUMENT,
                                e
                            )
                        )
                    }
                } catch (t: Throwable) {
                    // A close error is only logged, so it does not replace the original throwable
                    // rethrown below.
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        k0_2.q(
                            "SyncEngine", "Exception while closing bundle", 2,
                            e
                        )
                    }
                    throw t
                }
                // Normal path, reached after success or after the inner catch has failed the task;
                // the stream is closed in both cases and close errors are only logged.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    k0_2.q("SyncEngine", "Exception while closing bundle", 2, e)
                }

            }
            9 -> {
                val owner = owner as SessionManager
                val extra = extra as Context
                val payload = payload as PerfSession
                SessionManager.b(owner, extra, payload)
            }
            10 -> {
                val owner = owner as UserAgentProvider
                val extra = extra as Context
                val payload = payload as SharedPreferences
                UserAgentProvider.a(owner, extra, payload)
            }
            11 -> {
                val owner = owner as LocalDataStore
                val targetIds = owner.targetIds
                // Target ids advance by two, so all ids handed out keep the parity of the starting
                // value; for next = 4 this target gets 4 and the next one gets 6.
                val targetId = targetIds.next
                targetIds.next = targetId + 2
                val extra = extra as TargetHolder
                // The holder receives the id and the entry, so the caller can read both once the
                // run finishes.
                extra.targetId = targetId
                // The entry is stamped with the persistence layer's current sequence number and
                // marked as a listen target.
                val sequenceNumber = owner.persistence.sequenceTracker().currentSequence()
                val entry = TargetEntry(
                    payload as QueryTarget,
                    targetId,
                    sequenceNumber,
                    TargetPurpose.LISTEN
                )
                extra.entry = entry

                // The target is added to the cache only after the holder has been filled in.
                owner.targetCache.addTarget(entry)
            }
            12 -> {
                val owner = owner as org.bidon.dtexchange.impl.e
                val payload = payload as org.bidon.dtexchange.impl.f
                val extra = extra as InneractiveAdSpot?
                val unitController: InneractiveUnitController<*>? = extra?.getSelectedUnitController()
                // A view is bound only for an ad-view unit controller and only when an application
                // context is available; any other case skips to the fill check.
                if (unitController is InneractiveAdViewUnitController) {
                    val applicationContext: Context? = payload.a.getApplicationContext()
                    if (applicationContext != null) {
                        val frameLayout =
                            FrameLayout(applicationContext)
                        unitController.setEventsListener(org.bidon.dtexchange.impl.b_2(owner))
                        unitController.bindView(frameLayout)
                        // The bound FrameLayout is kept on the owner wrapped in an AdViewHolder.
                        owner.d = AdViewHolder(frameLayout)
                    }
                }
                // Fill is emitted whenever getAd() on owner.b returns an ad, even when no view was
                // bound above.
                owner.b.getAd()
                    ?.let { owner.emitEvent(AdEvent.Fill(it)) }
            }
            13 -> {
                val owner = owner as BannerManager
                val extra = extra as Ad
                val payload = payload as AdValue
                `BannerManager$showAd$1$1`.d(owner, extra, payload)
            }
            14 -> {
                val owner = owner as org.bidon.unityads.impl.d
                val extra = extra as String
                val payload = payload as org.bidon.unityads.impl.c
                // The Unity banner size is taken from the width and height helpers applied to
                // owner.b.
                val width: Int = getWidth(owner.b)
                val height: Int = getHeight(owner.b)
                val unityBannerSize = UnityBannerSize(width, height)
                val activity: Activity = owner.a
                val bannerView = BannerView(activity, extra, unityBannerSize)
                // The banner is stored on payload before the listener is set and load starts.
                payload.c = bannerView
                bannerView.setListener(org.bidon.unityads.impl.b_2(payload))
                // Loading starts last, after the banner is stored on payload and the listener is
                // attached, so every callback reaches payload.
                bannerView.load()
            }
            15 -> {
                val owner = owner as org.bidon.vungle.impl.b_2
                val extra = extra as String
                val payload = payload as org.bidon.vungle.impl.e
                val activity: Activity = owner.a
                // Fixed formats map to fixed sizes; Adaptive picks the leaderboard size on tablets
                // and the standard banner size otherwise.
                val vungleAdSize =
                    when (owner.b) {
                        BannerFormat.Banner -> {
                            VungleAdSize.BANNER
                        }
                        BannerFormat.LeaderBoard -> {
                            VungleAdSize.BANNER_LEADERBOARD
                        }
                        BannerFormat.MRec -> {
                            VungleAdSize.MREC
                        }
                        BannerFormat.Adaptive -> {
                            if (DeviceInfo.isTablet()) VungleAdSize.BANNER_LEADERBOARD else VungleAdSize.BANNER
                        }
                    }
                val bannerAd = BannerAd(activity, extra, vungleAdSize)
                // The banner is stored on payload before the listener is attached and before
                // loading starts.
                payload.c_3 = bannerAd
                bannerAd.setAdListener(org.bidon.vungle.impl.d(payload, owner))
                // RTB bids must load with the ad markup held in owner.f; any other bid type loads
                // without markup.
                if (owner.c.getBidType() == BidType.RTB) {
                    val adMarkup = owner.f
                    // With no markup, a LoadFailed event carrying IncorrectAdUnit is emitted on
                    // payload and no load is attempted.
                    if (adMarkup == null) {
                        val demandId: DemandId = payload.b.getDemandId()
                        payload.emitEvent(AdEvent.LoadFailed(BidonError.IncorrectAdUnit(demandId, "payload")))
                    } else {
                        bannerAd.load(adMarkup)
                    }
                } else {
                    bannerAd.load()
                }
            }
            // Codes 16, 17 and 18 differ only in which metric kind is set on a new PerfMetric
            // builder; the builder is passed to enqueue unbuilt, together with the app state.
            16 -> {
                val owner = owner as MetricTransport
                val extra = extra as GaugeMetric
                val payload = payload as AppState
                val perfMetric = PerfMetric.newBuilder()
                perfMetric.setGaugeMetric(extra)
                owner.enqueue(perfMetric, payload)
            }
            17 -> {
                val owner = owner as MetricTransport
                val extra = extra as TraceMetric
                val payload = payload as AppState
                val perfMetric = PerfMetric.newBuilder()
                perfMetric.setTraceMetric(extra)
                owner.enqueue(perfMetric, payload)
            }
            18 -> {
                val owner = owner as MetricTransport
                val extra = extra as NetworkRequestMetric
                val payload = payload as AppState
                val perfMetric = PerfMetric.newBuilder()
                perfMetric.setNetworkRequestMetric(extra)
                owner.enqueue(perfMetric, payload)
            }
            19 -> {
                val owner = owner as HyBidAdView
                val extra = extra as String
                val payload = payload as VerveBannerAdListener
                VerveBannerAdapter.b(owner, extra, payload)
            }
            20 -> {
                val owner = owner as androidx.work.impl.b_2
                val extra = extra as Executor
                val payload = payload as TaskCompletionSource<*>
                // The continuation runs on the given executor and receives payload, so the outcome
                // of the returned task is handled there.
                try {
                    (owner.call() as Task<Any?>).continueWith(
                        extra,
                        TaskContinuation(payload, 26)
                    )
                } catch (x: Exception) {
                    // Only a failure thrown by call() itself lands here; the task is then failed
                    // directly and no continuation is registered.
                    payload.setException(x)
                } catch (x: Throwable) {
                    // setException accepts only an Exception, so other throwables such as errors
                    // are wrapped in an IllegalStateException first.
                    payload.setException(IllegalStateException("Unhandled throwable in callTask.", x))
                }
            }
            21 -> {
                val owner = owner as NativeAdRepository
                val payload = payload as ImageView
                // The Uri is taken from extra and passed together with the target ImageView.
                NativeAdRepository.s(
                    owner,
                    extra as Uri,
                    payload
                )
            }
            22 -> {
                val owner = owner as BiConsumer<String, EntryValue>
                val extra = extra as String
                val payload = payload as EntryValue
                // The value is forwarded unchanged to the consumer, with the string as its first
                // argument.
                owner.accept(extra, payload)
            }
            23 -> {
                val owner = owner as E0
                val extra = extra as Function1<Any?, Unit>
                val payload = payload as Function0<Unit>
                // The helper takes payload before extra, in the reverse of their stored order.
                E0.a(owner, payload, extra)
            }
            24 -> {
                val extra = extra as Map<String, Any>
                val payload = payload as Qb
                // Here owner must be a String, passed first together with the map and payload.
                Lb.c(owner as String, extra, payload)
            }
            25 -> {
                val owner = owner as N7
                val extra = extra as T7
                val payload = payload as ViewGroup
                N7.a(owner, extra, payload)
            }
            26 -> {
                val owner = owner as V1
                val extra = extra as b2_2
                val payload = payload as Handler
                b2_2.a(owner, extra, payload)
            }
            27 -> {
                val owner = owner as ea
                val extra = extra as h6_2
                val payload = payload as JSONObject
                ea.a(owner, extra, payload)
            }
            28 -> {
                val extra = extra as hd
                val payload = payload as Context
                // Here owner must be a web asset cache config, passed first to the helper.
                hd.a(owner as AdConfig.WebAssetCacheConfig, extra, payload)
            }
            else -> {
                // Reached for any opCode without its own branch, so every such code requires an E0
                // owner and fails its casts otherwise.
                val owner = owner as E0
                val extra = extra as rc_2
                val payload = payload as InMobiAdRequestStatus
                rc_2.a(owner, extra, payload)
            }
        }
    }
}
