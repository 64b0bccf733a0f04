/*
 * Builds both escape tables once, when the object is first used.
 */
package nk

/** JSON string escaping for the ASCII range; characters past it are written as they are. */
object JsonEscapes {
    /** Per character: 0 copies it as is, 1 writes its [escapeStrings] entry, else the character written after a backslash. */
    @JvmField
    val escapeMarkers = ByteArray(128)

    /** `\u00XX` escapes for the control characters without a short form. */
    @JvmField
    val escapeStrings = arrayOfNulls<String>(128)

    init {
        for (code in 0 until 0x20) {
            escapeMarkers[code] = 1
            escapeStrings[code] = "\\u%04x".format(code)
        }
        for ((ch, marker) in listOf('"' to '"', '\\' to '\\', '\n' to 'n', '\t' to 't', '\r' to 'r', '\b' to 'b', '\u000c' to 'f')) {
            escapeMarkers[ch.code] = marker.code.toByte()
        }
    }
}
