/*
 * A backend connection with a volatile readiness flag.
 */
package rpc

import java.util.concurrent.Executor

/** A connection to the backend; its work runs on [executor]. */
class Transport(@JvmField val executor: Executor) {
    @Volatile @JvmField var ready = false
}
