// Stand-in for Facebook's SDK internals (not served): its logger, over android.util.Log, and its JSON helpers, over org.json; its feature switches.
package com.facebook.internal

import android.util.Log
import com.facebook.LoggingBehavior
import org.json.JSONArray
import org.json.JSONObject

object Logger {
    @JvmStatic
    fun log(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
        val priority = if (behavior == LoggingBehavior.DEVELOPER_ERRORS) Log.WARN else Log.DEBUG
        // Writes every behavior here, while Facebook's Logger writes only behaviors enabled in
        // FacebookSdk.
        Log.println(priority, "FacebookSDK.$tag", String.format(format, *args))
    }
}

object Utility {
    /** The object's fields as a map; nested objects become maps too. */
    @JvmStatic
    fun convertJSONObjectToHashMap(jsonObject: JSONObject): Map<String, Any> {
        val map = HashMap<String, Any>()
        for (key in jsonObject.keys()) {
            val value = jsonObject.get(key)
            map[key] = if (value is JSONObject) convertJSONObjectToHashMap(value) else value
        }
        return map
    }

    @JvmStatic
    fun convertJSONArrayToList(jsonArray: JSONArray): List<String> = List(jsonArray.length()) { jsonArray.getString(it) }
}

/** Feature switches: [b] says a feature is on unless it is listed in [disabled]. */
object m_2 {
    @JvmField val disabled = HashSet<Any>()

    fun b(feature: Any) = feature !in disabled

    /** Told whether a feature is on. */
    interface Callback {
        fun a(enabled: Boolean)
    }
}

/** A check of feature [b], whose answer goes to [a]. */
class l_2(@JvmField val a: m_2.Callback, @JvmField val b: Any)
