// Stand-in for Sentry's event protocol (io.sentry.protocol): the parts of a crash event that are read and written.
package io.sentry.protocol

class DebugImage {
    var type: String? = null
    var uuid: String? = null
}

/** Debug meta: its images. */
class d {
    @JvmField var c_3: MutableList<DebugImage>? = null
}

/** App context: the app's identifier. */
class e0_2 {
    @JvmField var d: String? = null
}

/** Device context, in bytes: memory size, free memory, storage size, free storage. */
class f {
    @JvmField var n: Long? = null
    @JvmField var o: Long? = null
    @JvmField var r: Long? = null
    @JvmField var s: Long? = null
}

/** Mechanism: type, description, handled. */
class j_2 {
    @JvmField var b: String? = null
    @JvmField var c_3: String? = null
    @JvmField var e: Boolean? = null
}

/** Exception: its mechanism, and the class names of its stack frames, top first. */
class s_2(@JvmField val frames: List<String> = emptyList()) {
    @JvmField var g: j_2? = null
}

/** Thread: the class names of its stack frames, top first. */
class SentryThread(@JvmField val c_3: List<String>)

class Contexts : HashMap<String, Any>() {
    fun d(type: Class<*>, key: String): Any? = get(key)?.takeIf(type::isInstance)
}
