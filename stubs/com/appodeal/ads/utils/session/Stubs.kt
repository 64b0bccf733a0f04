// Stand-in for Appodeal's session records and manager (com.appodeal.ads.utils.session).
package com.appodeal.ads.utils.session

/** One past session. */
class b_2

class Session(@JvmField val b: String?)

class SessionState(@JvmField val b: Session?)

class SessionStore {
    @JvmField var state: SessionState? = null

    fun a(): SessionState? = state
}

/** The session manager: its store [a] of the current state and session. */
class k_2 {
    @JvmField val a = SessionStore()
}
