// Stand-in for Firebase Performance's protos (package com.google.firebase.perf.v1): the trace, gauge, network request and perf metrics and their builders.
package com.google.firebase.perf.v1

data class TraceMetric(
    val name: String?, val clientStartTimeUs: Long, val durationUs: Long, val counters: Map<String, Long>,
    val subtraces: List<TraceMetric>, val attributes: Map<String, String>, val perfSessions: List<String>,
) {
    class Builder {
        private var name: String? = null
        private var start = 0L
        private var duration = 0L
        private val counters = LinkedHashMap<String, Long>()
        private val subtraces = ArrayList<TraceMetric>()
        private val attributes = LinkedHashMap<String, String>()
        private val sessions = ArrayList<String>()

        fun setName(value: String) = apply { name = value }
        fun setClientStartTimeUs(value: Long) = apply { start = value }
        fun setDurationUs(value: Long) = apply { duration = value }
        fun putCounter(count: Long, name: String) = apply { counters[name] = count }
        fun addSubtrace(value: TraceMetric) = apply { subtraces += value }
        fun putAllAttributes(values: Map<String, String>) = apply { attributes += values }
        fun addAllPerfSessions(values: List<String>) = apply { sessions += values }
        fun build() = TraceMetric(name, start, duration, counters, subtraces, attributes, sessions)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** The gauges read in one session. */
data class GaugeMetric(val sessionId: String)

/** One network request's metric. */
data class NetworkRequestMetric(val url: String)

/** The message sent for each metric: one of a gauge, a trace or a network request metric. */
data class PerfMetric(val gaugeMetric: GaugeMetric?, val traceMetric: TraceMetric?, val networkRequestMetric: NetworkRequestMetric?) {
    class Builder {
        private var gauge: GaugeMetric? = null
        private var trace: TraceMetric? = null
        private var network: NetworkRequestMetric? = null

        fun setGaugeMetric(value: GaugeMetric) = apply { gauge = value }
        fun setTraceMetric(value: TraceMetric) = apply { trace = value }
        fun setNetworkRequestMetric(value: NetworkRequestMetric) = apply { network = value }
        fun build() = PerfMetric(gauge, trace, network)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
