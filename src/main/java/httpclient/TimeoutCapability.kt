package httpclient

/** A request's timeout settings; null when a timeout is not set. */
class TimeoutCapability(val socketTimeoutMillis: Long?)
