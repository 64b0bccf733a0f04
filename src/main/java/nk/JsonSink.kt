/*
 * Receives JSON output as numbers, characters, quoted strings and raw text.
 */
package nk

/** Where JSON text is written, piece by piece. */
interface JsonSink {
    fun writeLong(value: Long)

    fun writeChar(ch: Char)

    fun writeQuotedString(text: String)

    fun writeRaw(text: String)
}
