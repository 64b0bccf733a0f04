// Stand-in for Sentry's core (io.sentry): logger, event, hint, levels, rate limits and the cached-file processor.
package io.sentry

import io.sentry.protocol.Contexts
import java.io.File

enum class x3_2 { DEBUG, INFO, WARNING, ERROR }

interface ILogger {
    fun h(level: x3_2, message: String, vararg args: Any?)
    fun f(level: x3_2, throwable: Throwable, message: String, vararg args: Any?)
}

/** A job that sends what the SDK has cached. */
interface g4_2 {
    fun c()
}

enum class k_2 { All }

/** The data categories that are rate limited now. */
class RateLimiter {
    @JvmField val active = HashSet<k_2>()
    fun b0(category: k_2): Boolean = category in active
}

fun interface IScopes {
    fun C(): RateLimiter?
}

/** A crash event: exceptions, app context, contexts, extra contexts, debug meta and tags. */
class q3_2 {
    @JvmField var u: SentryValues? = null
    @JvmField var j: io.sentry.protocol.e0_2? = null
    @JvmField val c_3 = Contexts()
    @JvmField var p: MutableMap<String, Any?>? = null
    @JvmField var o: io.sentry.protocol.d? = null
    @JvmField val tags = HashMap<String, String?>()
    fun b(tags: Map<String, String?>) = this.tags.putAll(tags)
}

class SentryValues(@JvmField val a: List<io.sentry.protocol.s_2>?)

/** A hint: the thread it names, and the object a sender checks the type of. */
class b0 {
    @JvmField var d: ThreadHint? = null
    @JvmField var typeCheck: Any? = null
}

class ThreadHint(@JvmField val b: io.sentry.protocol.SentryThread?)

/** The hint handed with a cached file: flush timeout, logger, the file's path and the processed paths. */
class q_2(flushTimeoutMillis: Long, logger: ILogger, val path: String, val processedPaths: MutableSet<String>)

/** Processes a cache folder's files: scopes, logger, flush timeout, processed paths; `b` sends one file. */
class r_2(@JvmField val a: IScopes, @JvmField val b: ILogger, @JvmField val c_3: Long, @JvmField val d: MutableSet<String>) {
    @JvmField val sent = ArrayList<Pair<File, b0>>()
    fun b(file: File, hint: b0) {
        sent += file to hint
    }
}
