/*
 * Collects settings fluently.
 */
package remoteconfig

/** Builds the remote config's settings. */
class RemoteConfigSettingsBuilder {
    /** Seconds between two fetches of the remote config. */
    var fetchInterval: Long? = null
        private set

    /**
     * apply returns the builder itself, so calls can be chained.
     */
    fun setFetchInterval(seconds: Long) = apply { fetchInterval = seconds }
}
