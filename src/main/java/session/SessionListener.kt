/*
 * A single-method callback that can be written as a lambda.
 */
package session

// Told the id of the session it waited for.
fun interface SessionListener {
    fun onSession(sessionId: String)
}
