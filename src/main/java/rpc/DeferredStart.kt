/*
 * Runs its action on the caller's thread each time start is called.
 */
package rpc

/** A start put off until it is run. */
class DeferredStart(private val action: Runnable) {
    fun start() = action.run()
}
