/*
 * Declares a callback that is told when an ad has finished loading.
 */
package adloading

interface AdLoadCallback {
    fun onAdLoaded()
}
