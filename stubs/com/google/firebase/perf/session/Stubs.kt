// Stand-in for Firebase Performance (package com.google.firebase.perf.session): a perf session.
package com.google.firebase.perf.session

class PerfSession(val sessionId: String) {
    companion object {
        /** The sessions' ids in proto form, or null when there are none. */
        @JvmStatic
        fun d(sessions: List<PerfSession>): Array<String>? =
            if (sessions.isEmpty()) null else Array(sessions.size) { sessions[it].sessionId }
    }
}
