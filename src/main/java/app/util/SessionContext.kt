/*
 * The inner Dispatcher reads its enclosing context's sessionId, so each dispatcher belongs to one
 * context.
 */
package app.util

import session.SessionListener

// A session; its dispatcher hands the session's id to a listener.
class SessionContext(@JvmField val sessionId: String) {
    @JvmField val dispatcher = Dispatcher()

    inner class Dispatcher {
        fun dispatch(listener: SessionListener) = listener.onSession(sessionId)
    }
}
