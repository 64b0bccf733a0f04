// Stand-in for the Appodeal ads SDK's segments and placements (com.appodeal.ads.segments): their holders, parsers and change hooks.
package com.appodeal.ads.segments

import android.content.Context
import com.appodeal.ads.x6_2
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/** A placement: name [b], time of its last show [f_3]; [i_3] is the default one. */
class c(@JvmField val b: String) {
    @JvmField var f_3 = 0L

    companion object {
        @JvmField val i_3 = c("default")

        /** Parses a placement; one without a name is none. */
        fun a(json: JSONObject): c? = json.optString("name").ifEmpty { null }?.let { c(it) }
    }
}

/** The placements by name [b], and the requests [d] still waiting for a placement by name. */
object d {
    @JvmField val b: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val d = CopyOnWriteArrayList<x6_2>()

    fun a(name: String): c = b[name] as c? ?: c.i_3
}

/** In-app purchases: amount [a] and whether the user paid [b]; [c_3] is the shared one. */
class i {
    @JvmField var a = 0f
    @JvmField var b = false

    companion object {
        @JvmField var c_3: i? = null
    }
}

/** A segment: its id [a]; [a] () makes it the one in force. */
class j_2(@JvmField val a: Long) {
    @JvmField var active = false

    constructor(json: JSONObject) : this(json.optLong("id", -1L))

    fun a() {
        active = true
    }
}

/** The hooks run when the segment in force changes; each run is counted. */
object l_2 {
    @JvmField var changes = 0
    @JvmField val k: () -> Unit = { changes++ }
    @JvmField val l: () -> Unit = { changes++ }
}

/** The segments [c] from the server and the one in force [f]. */
object n_2 {
    @JvmField val c = mutableListOf<j_2>()
    @JvmField var f: j_2? = null

    /** The active segment, or the default one (id -1) when none is set. */
    @JvmStatic fun b(): j_2 = f ?: j_2(-1)

    /** Puts the first segment of the list in force (no rules are evaluated here) and runs [changed] when it changes. */
    fun a(context: Context, changed: () -> Unit) {
        val first = c.firstOrNull() ?: return
        if (first.a != f?.a) {
            first.a()
            f = first
            changed()
        }
    }
}
