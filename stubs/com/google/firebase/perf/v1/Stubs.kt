// Stand-in for Firebase Performance's protos (package com.google.firebase.perf.v1): the trace metric and its builder.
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
        fun build(): Any = TraceMetric(name, start, duration, counters, subtraces, attributes, sessions)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
