// Stand-in for Appodeal's JSON and log helpers (com.appodeal.ads.ext): they build real org.json objects.
package com.appodeal.ads.ext

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/** Puts each field into [jsonObject]; a null value is written as JSON null. */
class JsonObjectBuilder {
    @JvmField val jsonObject = JSONObject()

    fun hasValue(key: String, value: Any?) {
        jsonObject.put(key, value ?: JSONObject.NULL)
    }

    fun hasObject(key: String, value: JSONObject?) = hasValue(key, value)

    fun hasArray(key: String, value: JSONArray?) = hasValue(key, value)
}

/** Appends values to [jsonArray]. */
class JsonArrayBuilder {
    @JvmField val jsonArray = JSONArray()

    fun putValues(values: List<Any?>) {
        values.forEach { jsonArray.put(it) }
    }
}

fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().apply(block).jsonObject

fun logInternal(tag: String, message: String) {
    Log.d(tag, message)
}

fun <T> T.asSuccess(): Result<T> = Result.success(this)

/** The object's entries, empty for none. */
fun JSONObject?.toMap(): Map<String, Any?> {
    val json = this ?: return emptyMap()
    return json.keys().asSequence().associateWith(json::opt)
}
