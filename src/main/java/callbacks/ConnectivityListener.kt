/*
 * Declares the single-method listener for ConnectivityState changes.
 */
package callbacks

import connectivity.ConnectivityState

// Told each change of the network's reachability.
fun interface ConnectivityListener {
    fun accept(state: ConnectivityState)
}
