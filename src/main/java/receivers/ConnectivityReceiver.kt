/*
 * Turns connectivity broadcasts into reachability calls on its owner.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.util.MultiRoleHolder

// A broadcast receiver whose owner records when it is registered. Kind 2 serves a connectivity
// monitor: each connectivity broadcast tells the monitor's listeners whether the network is up, as
// the broadcast itself says (the monitor has no ConnectivityManager to ask).
class ConnectivityReceiver(@JvmField val target: Any?, @JvmField val kind: Int) : BroadcastReceiver() {
    /**
     * Starts false, and nothing in this class sets it.
     */
    @JvmField var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 2) {
            val monitor = target as MultiRoleHolder
            // A broadcast without EXTRA_NO_CONNECTIVITY counts as connected because the extra
            // defaults to false; kinds other than 2 ignore every broadcast.
            monitor.notifyReachability(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        }
    }
}
