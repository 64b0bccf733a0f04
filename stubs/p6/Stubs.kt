// Stand-in for Firestore's document model (p6): keys, documents, object values and versions.
package p6

data class h(val path: String)

/** A document: its key, its type code and its data. `b(version)` sets the version it is read at. */
class l_2(val key: h, @JvmField var b: Int, @JvmField val e: m_2 = m_2()) {
    var version: p_2? = null
    fun b(version: p_2) {
        this.version = version
    }
}

/** Field values by field path. */
class m_2(val fields: MutableMap<String, Any?> = HashMap()) {
    fun i(path: String): Any? = fields[path]
    fun j(value: Any?, path: String) {
        fields[path] = value
    }
    fun e(): Value = Value(HashMap(fields))

    companion object {
        @JvmStatic
        fun f(mapValue: Map<String, Any?>): m_2 = m_2(HashMap(mapValue))
    }
}

class Value(val mapValue: Map<String, Any?>)

class p_2 {
    companion object {
        /** No version. */
        @JvmField val c = p_2()
    }
}
