// Stand-in for Volley's obfuscated toolbox (com.android.volley.toolbox): the HTTP response, which also serves as the buffer pool, and the body stream.
package com.android.volley.toolbox

import java.io.FilterInputStream
import java.io.InputStream
import java.net.HttpURLConnection

/** A response: status [a], headers [b], content length [c], body [d]. */
class b_2(
    @JvmField val a: Int = 0,
    @JvmField val b: List<Pair<String, String>> = emptyList(),
    @JvmField val c: Int = 0,
    @JvmField val d: InputStream? = null
)

/** A connection's body; closing it ends the connection. */
class h(private val connection: HttpURLConnection, stream: InputStream) : FilterInputStream(stream) {
    override fun close() {
        super.close()
        connection.disconnect()
    }
}
