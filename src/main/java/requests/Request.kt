/*
 * Carries one request's cache key, its markers and its completion listener.
 */
package requests

// A network request under a cache key; markers note its path, and the complete listener is told
// when its network call is done.
class Request<T>(@JvmField val cacheKey: String) {
    @JvmField val markers = ArrayList<String>()
    /**
     * Holds only one listener: setting another replaces it, and finish does nothing while none is
     * set.
     */
    private var completeListener: RequestCompleteListener? = null

    fun addMarker(tag: String) {
        markers += tag
    }

    fun setNetworkRequestCompleteListener(listener: RequestCompleteListener) {
        completeListener = listener
    }

    fun finish() {
        completeListener?.onRequestComplete(this)
    }
}
