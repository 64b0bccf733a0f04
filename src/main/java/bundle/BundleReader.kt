/*
 * Parses a length-prefixed bundle stream, one element per readElement call. Each call reads ASCII
 * digits up to the opening brace, reads exactly that many bytes of JSON, and turns the JSON into a
 * BundleHeader, a SavedQuery or a document element. Callers loop until it returns null.
 */
package bundle

import core.QuerySpec
import core.QueryTarget
import com.google.firebase.Timestamp
import java.io.DataInputStream
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a bundle from [input]: elements one after another, each its JSON's byte length in digits and
 * then the JSON, `{"metadata": ...}` first, then `{"namedQuery": ...}` and `{"document": ...}` ones.
 * [bytesRead] counts the bytes read; [header] is the metadata once it was read.
 */
class BundleReader(@JvmField val input: InputStream) {
    @JvmField var header: BundleHeader? = null
    /**
     * Adds the digit count plus the JSON bytes for each element; for example, "12" followed by a
     * 12-byte object adds 14.
     */
    @JvmField var bytesRead = 0L

    /** The next element, or null at the end of the bundle. */
    fun readElement(): Any? {
        val length = StringBuilder()
        var next = input.read()
        while (next != '{'.code) {
            // End of input with no digits read is a clean end; end of input after some digits
            // means the element was cut short.
            if (next == -1) return if (length.isEmpty()) null else fail("Reached the end of bundle when a length string is expected.")
            length.append(next.toChar())
            next = input.read()
        }
        // A prefix that is not a number, such as "1a", fails here.
        val json = ByteArray(length.toString().toIntOrNull() ?: fail("Invalid length: $length"))
        // The brace already consumed belongs to the JSON, so it becomes byte 0 and only length
        // minus one bytes are read next.
        json[0] = next.toByte()
        // readFully waits until all the bytes arrive and throws EOFException if the stream ends
        // first.
        DataInputStream(input).readFully(json, 1, json.size - 1)
        bytesRead += length.length + json.size
        val element = JSONObject(String(json, Charsets.UTF_8))
        // The keys are tested in the order metadata, namedQuery, document, and the first one
        // present decides.
        element.optJSONObject("metadata")?.let {
            // createTime is taken as whole seconds with zero nanoseconds.
            return BundleHeader(it.getString("id"), Timestamp(it.getLong("createTime"), 0), it.getInt("totalDocuments"), it.getLong("totalBytes"))
        }
        element.optJSONObject("namedQuery")?.let {
            val target = it.getJSONObject("target")
            // optString returns absent strings as empty, and those are turned into null; an absent
            // limit becomes -1.
            val query = QueryTarget(
                target.getString("path"), target.optString("collectionGroup").ifEmpty { null },
                strings(target.optJSONArray("filters")), strings(target.optJSONArray("orderBy")), target.optLong("limit", -1),
                target.optString("startAt").ifEmpty { null }, target.optString("endAt").ifEmpty { null }
            )
            // An absent limitType means FIRST; an unknown name makes valueOf throw
            // IllegalArgumentException.
            return SavedQuery(it.getString("name"), BundledQuery(query, QuerySpec.LimitType.valueOf(it.optString("limitType", "FIRST"))))
        }
        element.optJSONObject("document")?.let {
            val fields = it.getJSONObject("fields")
            // Values are kept as org.json gave them: strings, numbers, booleans, nested JSONObject
            // or JSONArray, or JSONObject.NULL.
            val values = fields.keys().asSequence().associateWithTo(HashMap<String, Any?>()) { key -> fields.get(key) }
            return p6.l_2(p6.h(it.getString("name")), FOUND_DOCUMENT, p6.m_2(values))
        }
        fail("Cannot decode unknown bundle element: $element")
    }

    /**
     * Returning Nothing lets fail stand where any type is expected, as after the ?: above.
     */
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * A missing array gives an empty list; array!! is reached only when the length is above zero.
     */
    private fun strings(array: JSONArray?): List<String> = List(array?.length() ?: 0) { array!!.getString(it) }

    companion object {
        /** The type code of a document that exists. */
        const val FOUND_DOCUMENT = 2
    }
}
