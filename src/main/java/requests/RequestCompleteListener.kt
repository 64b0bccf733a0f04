/*
 * The default handling for a completed request.
 */
package requests

import app.util.MultiRoleHolder

// Told when a request's network call is done; a holder of waiting requests then resends the next
// request for the same cache key.
interface RequestCompleteListener {
    /**
     * Any implementer that keeps this default must be a MultiRoleHolder, or the cast throws.
     */
    fun onRequestComplete(request: Request<*>) = (this as MultiRoleHolder).resendWaiting(request)
}
