/*
 * Holds a call and its pending deadline check.
 */
package rpc

import calls.Call

/** Watches a [call]'s deadline; [pendingCheck] is the check still to come. */
class CallWatcher(@JvmField var call: Call?) {
    @JvmField var pendingCheck: Any? = null
}
