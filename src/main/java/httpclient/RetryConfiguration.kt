/*
 * Collects retry settings through setters, keeping a separate count for each cause: exceptions and
 * server errors.
 */
package httpclient

import network.HttpRequest

/** How a failed request is retried: the limits, the wait before each retry and a change to each retried request. */
class RetryConfiguration {
    /**
     * Separate from exceptionRetries and serverErrorRetries; the maxRetries parameters of
     * retryOnException and retryOnServerErrors never change this field.
     */
    var maxRetries = 0

    /** Milliseconds to wait before the given retry. */
    var delayMillis: ((Int) -> Long)? = null
        /**
         * Can be set only through setRetryDelay, just as the limits below can be set only through
         * their own methods.
         */
        private set
    var exceptionRetries = 0
        private set
    var retryOnTimeout = false
        private set
    var serverErrorRetries = 0
        private set

    /** Applied to each request before it is sent again. */
    var modifyRequest: ((HttpRequest) -> Unit)? = null

    fun setRetryDelay(delay: (Int) -> Long) {
        delayMillis = delay
    }

    fun retryOnException(maxRetries: Int, retryOnTimeout: Boolean) {
        exceptionRetries = maxRetries
        this.retryOnTimeout = retryOnTimeout
    }

    fun retryOnServerErrors(maxRetries: Int) {
        serverErrorRetries = maxRetries
    }
}
