/*
 * Holds a URL and an optional timeout, which is null when none was given.
 */
package network

import httpclient.TimeoutCapability

/** A request to [url]; its timeout settings, when it has any, are its timeout capability. */
class HttpRequest(val url: String, private val timeout: TimeoutCapability? = null) {
    fun timeoutCapability(): TimeoutCapability? = timeout
}
