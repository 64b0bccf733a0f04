package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.MultiRoleHolder

// A broadcast receiver whose owner records when it is registered. Kind 2 serves a connectivity
// monitor: each connectivity broadcast tells the monitor's listeners whether the network is up.
class ConnectivityReceiver(@JvmField val target: Any?, @JvmField val kind: Int) : BroadcastReceiver() {
    @JvmField var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 2) {
            val monitor = target as MultiRoleHolder
            monitor.notifyReachability(monitor.isNetworkConnected())
        }
    }
}
