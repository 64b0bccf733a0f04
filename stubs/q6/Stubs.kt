// Stand-in for Firestore's mutation model (q6): writes, field transforms, preconditions and batches.
package q6

import p6.l_2 as Document

/** A write: its key, its field transforms and the values it sets. */
open class h(@JvmField val a: p6.h, @JvmField val c: List<g> = emptyList(), val value: p6.m_2 = p6.m_2()) {
    companion object {
        /** The overlay that gives the document's masked fields (all with no mask); none for an empty mask. */
        @JvmStatic
        fun c(document: Document, mask: Set<String>?): h? {
            val fields = document.e.fields.filterKeys { mask == null || it in mask }
            return if (mask != null && mask.isEmpty()) null else h(document.key, value = p6.m_2(HashMap(fields)))
        }
    }
}

/** A transform of one field: its path and its operation. */
class g(@JvmField val a: String, @JvmField val b: TransformOperation)

fun interface TransformOperation {
    /** The base value this transform needs from the field's current value, or null. */
    fun b(current: Any?): Any?
}

/** A patch of the given fields over a base document, under a precondition. */
class l_2(key: p6.h, fields: p6.m_2, baseDocument: p6.m_2, precondition: m_2) : h(key, value = fields)

class m_2(exists: Boolean?) {
    companion object {
        @JvmStatic
        fun a(exists: Boolean): m_2 = m_2(exists)
    }
}

/** A batch of writes under one id, with the base writes that go before them. */
class Batch(@JvmField val a: Int, localWriteTime: Any, val baseWrites: List<h>, val writes: List<h>) {
    fun b(): HashSet<p6.h> = writes.mapTo(HashSet()) { it.a }

    /** Applies this batch's writes of the document's key to it; returns the mask grown by the fields they set. */
    fun a(document: Document, mask: Set<String>?): Set<String>? {
        val grown = mask.orEmpty().toMutableSet()
        for (write in baseWrites + writes) {
            if (write.a != document.key) continue
            document.e.fields.putAll(write.value.fields)
            grown += write.value.fields.keys
        }
        return grown
    }
}
