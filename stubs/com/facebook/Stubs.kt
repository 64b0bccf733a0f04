// Stand-in for Facebook's SDK (package com.facebook, not served): its application context holder, set when the SDK starts; a Graph API request and the logging behaviours; a forwarded class `f`.
package com.facebook

import android.content.Context
import org.json.JSONObject

object k_2 {
    lateinit var applicationContext: Context

    @JvmStatic
    fun a(): Context = applicationContext
}

/** A Graph API request: its path, its parameters as a JSON object, and the tag its caller attached. */
class GraphRequest(var graphPath: String?, var graphObject: JSONObject?, var tag: Any? = null) {
    /**
     * Omits the access token, HTTP method and parameters that Facebook's GraphRequest prints.
     */
    override fun toString() = "{Request:  graphPath: $graphPath, graphObject: $graphObject}"
}

enum class LoggingBehavior {
    APP_EVENTS,
    DEVELOPER_ERRORS
}

class f {
    var trace: List<Any?>? = null

    fun a() { trace = listOf("a", this) }
}
