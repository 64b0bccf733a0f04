// Stands in for Appodeal's network-state callbacks (ad network, not rebuilt): a default network
// callback that tells its monitor when the network comes and goes.
package com.appodeal.ads.network.state

import android.net.ConnectivityManager
import android.net.Network
import app.util.MultiRoleHolder

class b_2(@JvmField val a: MultiRoleHolder, @JvmField val b: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = a.notifyReachability(true)

    override fun onLost(network: Network) = a.notifyReachability(false)
}
