/*
 * Besides holding the SQLite persistence, this converts network capabilities into a list of
 * transport names for connectivity results.
 */
package common

import android.net.NetworkCapabilities
import local.SqlitePersistence

/** Hands the local store to work run on it. */
class QueryDelegate(@JvmField val persistence: SqlitePersistence) {
    companion object {
        /**
         * Insertion order fixes the output order: a Wi-Fi network with a VPN gives ["wifi",
         * "vpn"].
         */
        private val TRANSPORTS = linkedMapOf(
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
            NetworkCapabilities.TRANSPORT_VPN to "vpn",
            NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth"
        )

        /** The network's transports by name, or "none" when there is no network. */
        @JvmStatic
        fun toConnectivityResult(capabilities: NetworkCapabilities?): List<String> {
            val result = TRANSPORTS.filterKeys { capabilities?.hasTransport(it) == true }.values.toMutableList()
            // Null capabilities, or none of the listed transports, give ["none"].
            if (result.isEmpty()) result.add("none")
            return result
        }
    }
}
