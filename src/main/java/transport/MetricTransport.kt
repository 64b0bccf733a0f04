/*
 * Builds each PerfMetric builder and passes the result and the app state straight to the Sender,
 * which does any queueing; this class keeps no queue of its own.
 */
package transport

import com.google.firebase.perf.v1.PerfMetric
import metrics.AppState

/** Builds each enqueued performance metric and hands it, with the app's state, to [sender]. */
class MetricTransport(private val sender: Sender) {
    fun enqueue(metric: PerfMetric.Builder, appState: AppState) = sender.send(metric.build(), appState)

    fun interface Sender {
        fun send(metric: PerfMetric, appState: AppState)
    }
}
