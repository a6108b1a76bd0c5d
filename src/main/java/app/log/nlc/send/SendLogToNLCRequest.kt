package app.log.nlc.send

import com.google.gson.annotations.SerializedName

internal data class SendLogToNLCRequest(
    /** A URL sent */
    @SerializedName("request_url") val requestUrl: String,
    /** A Payload contained in a request */
    @SerializedName("request_payload") val requestPayload: String,
    /** Headers sent with the request */
    @SerializedName("request_headers") val requestHeaders: Map<String, Any>,
    /** The timestamp of the request */
    @SerializedName("request_date") val requestDateTimeStamp: String,
    /** The content type of the request */
    @SerializedName("request_content_type") val requestContentType: String,
    /** The cURL data for the request */
    @SerializedName("request_curl") val requestCurl: String,
    /** The payload contained in the response */
    @SerializedName("response_payload") val responsePayload: String,
    /** The headers contained in the response */
    @SerializedName("response_headers") val responseHeaders: Map<String, Any>,
    /** The date timestamp returned in the response */
    @SerializedName("response_date") val responseDate: String,

    /** The TLS version of the response */
    @SerializedName("response_tls_version") val responseTlsVersion: String,

    /** The HTTP status code of the response */
    @SerializedName("response_code") val responseCode: Int,
    /** The content-type of the response */
    @SerializedName("response_content_type") val responseContentType: String,
    /** The HTTP Method sent */
    @SerializedName("http_method") val httpMethod: String,
    /** The time in milliseconds to complete the request */
    @SerializedName("took_ms") val tookMs: String,
    /** The protocol used in the request */
    @SerializedName("protocol") val protocol: String,
    /** Any error data */
    @SerializedName("error") val error: String,
    /** The Yeager base URL */
    @SerializedName("yeager_base_url") val yeagerBaseURL: String,
)
