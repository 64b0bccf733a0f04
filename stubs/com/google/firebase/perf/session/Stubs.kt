// Stand-in for Firebase Performance (package com.google.firebase.perf.session): a perf session and the session manager.
package com.google.firebase.perf.session

class PerfSession(val sessionId: String) {
    companion object {
        /** The sessions' ids in proto form, or null when there are none. */
        @JvmStatic
        fun d(sessions: List<PerfSession>): Array<String>? =
            if (sessions.isEmpty()) null else Array(sessions.size) { sessions[it].sessionId }
    }
}

/** Its static leaves a trace of its call on the session manager. */
class SessionManager {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun b(owner: SessionManager, context: android.content.Context, session: PerfSession) {
            owner.trace = listOf("b", context, session)
        }
    }
}
