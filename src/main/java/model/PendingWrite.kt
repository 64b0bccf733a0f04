/*
 * Builds a write from a key, transforms and a value, and exposes its key.
 */
package model

/** A write the app makes, waiting to be applied locally and sent; [key] is the document it writes. */
class PendingWrite(key: p6.h, transforms: List<q6.g>, value: p6.m_2) : q6.h(key, transforms, value) {
    val key: p6.h get() = a
}
