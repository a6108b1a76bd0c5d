/*
 * Converts a Cronet UrlResponseInfo into OkHttp Headers and Protocol values; a null info gives
 * empty headers and HTTP_1_0.
 */
package app.network.cronet

import okhttp3.Headers
import okhttp3.Protocol
import org.chromium.net.UrlResponseInfo

fun getHeaders(responseInfo: UrlResponseInfo?): Headers {
    val headerBuilder = Headers.Builder()
    responseInfo?.allHeadersAsList?.forEach {
        try {
            val name = it.key
            val value = it.value

            // Content-Encoding headers, matched ignoring case, are left out of the result; all
            // other headers keep their order and any repeats.
            if (name.equals("content-encoding", true)) {
                return@forEach
            }

            headerBuilder.add(name, value)
        } catch (ignore: Exception) {
        }
    }

    return headerBuilder.build()
}

fun getProtocol(responseInfo: UrlResponseInfo?): Protocol {
    // Substring checks on the lowercased protocol run in order and the first match wins: "h3-29"
    // gives QUIC, "h2" gives HTTP_2, "http/1.1" gives HTTP_1_1, and null or unknown values give
    // HTTP_1_0.
    return when {
        responseInfo?.negotiatedProtocol?.lowercase()?.contains("quic") == true -> {
            Protocol.QUIC
        }
        responseInfo?.negotiatedProtocol?.lowercase()?.contains("h3") == true -> {
            Protocol.QUIC
        }
        responseInfo?.negotiatedProtocol?.lowercase()?.contains("spdy") == true -> {
            Protocol.SPDY_3
        }
        responseInfo?.negotiatedProtocol?.lowercase()?.contains("h2") == true -> {
            Protocol.HTTP_2
        }
        responseInfo?.negotiatedProtocol?.lowercase()?.contains("1.1") == true -> {
            Protocol.HTTP_1_1
        }
        else -> {
            Protocol.HTTP_1_0
        }
    }
}
