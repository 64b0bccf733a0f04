/*
 * Wraps the system ConnectivityManager for the connectivity stream handler.
 */
package connectivity

import android.net.ConnectivityManager

class Connectivity(@JvmField val connectivityManager: ConnectivityManager)
