package app.payload

import java.io.IOException

/** A request's socket timeout, with the request's url and timeout in its message. */
class RequestSocketTimeoutException(message: String, cause: Throwable?) : IOException(message, cause)
