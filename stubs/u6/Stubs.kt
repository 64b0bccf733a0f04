// Stand-in for obfuscated package u6: a Firebase dependency (u6.e) that a component gets through a provider, and Volley's HTTP stack (u6.d), which sends a GET over HttpURLConnection.
package u6

import com.android.volley.toolbox.b_2
import com.android.volley.toolbox.h
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import z.o_2

class d {
    /**
     * In this stub every request goes out as a GET with no body, whatever it asks for, unlike
     * Volley's HurlStack, which sets the method from the request and writes its body.
     */
    fun l(request: o_2, additionalHeaders: Map<String, String>): b_2 {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        connection.connectTimeout = request.timeoutMs
        connection.readTimeout = request.timeoutMs
        connection.useCaches = false
        additionalHeaders.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        val status = connection.responseCode
        if (status == -1) throw IOException("Could not retrieve response code from HttpUrlConnection.")
        val headers = connection.headerFields.filterKeys { it != null }.flatMap { (name, values) -> values.map { name to it } }
        if (status in 100..199 || status == 204 || status == 304) {
            connection.disconnect()
            return b_2(status, headers)
        }
        val stream = try {
            connection.inputStream
        } catch (e: IOException) {
            connection.errorStream
        }
        return b_2(status, headers, connection.contentLength, stream?.let { h(connection, it) })
    }
}

/** A Firebase dependency. */
class e
