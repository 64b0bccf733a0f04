// Stand-in for Smaato's logger (an ad SDK: not rebuilt): the log's domains and the logger that the SDK hands in.
package com.smaato.sdk.core.log

enum class LogDomain { VAST }

interface Logger {
    fun error(domain: LogDomain, message: String)
}
