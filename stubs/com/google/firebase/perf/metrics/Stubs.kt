// Stand-in for Firebase Performance (package com.google.firebase.perf.metrics): a trace, its counters and times.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.session.PerfSession
import java.util.concurrent.atomic.AtomicLong

/** A point in time, [b] in microseconds. */
class Timer(@JvmField val b: Long) {
    /** Microseconds from this time to [end]. */
    fun d(end: Timer): Long = end.b - b
}

/** A named counter, [b] its name and [c] its count. */
class Counter(@JvmField val b: String) {
    @JvmField val c = AtomicLong()
}

/** A trace named [e_3] from [l_3] to [m], with its counters [f_3], subtraces [i] and perf sessions [h]. */
class Trace(
    @JvmField val e_3: String,
    @JvmField val l_3: Timer,
    @JvmField val m: Timer,
    @JvmField val f_3: Map<String, Counter> = emptyMap(),
    @JvmField val i: List<Trace> = emptyList(),
    val attributes: Map<String, String> = emptyMap(),
    @JvmField val h: List<PerfSession?> = emptyList(),
)
