/*
 * Declares the two requests to the in-app call signalling endpoint. send posts one Signal and
 * receive fetches without a body, and both decode the reply as a SignalBatch inside a
 * NetworkResult, so either call hands back the other side's waiting signals. Callers pass the
 * address, which signalsUrl builds. The headers default to authorizedHeaders, and since Kotlin
 * evaluates default arguments at each call, the token is read afresh for every request.
 */
package cab.tallano.dakal.internal.signaling

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import servicetag.DeviceDetectorServiceTag

/**
 * The signalling server of in-app calls: a signal is posted, and the other side's signals are
 * collected (each answer carries those waiting).
 */
internal interface SignalingApi {
    @POST
    suspend fun send(
        @Url url: String,
        @Body signal: Signal,
        @HeaderMap headers: Map<String, String> = authorizedHeaders(),
    ): NetworkResult<NetworkErrorException, SignalBatch>

    @GET
    suspend fun receive(
        @Url url: String,
        @HeaderMap headers: Map<String, String> = authorizedHeaders(),
    ): NetworkResult<NetworkErrorException, SignalBatch>

    companion object {
        fun signalsUrl(): String = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v1/signals"

        // Starts from the default headers for the DeviceDetectorServiceTag service and writes a
        // bearer Authorization entry only when an authenticator exists and has an access token;
        // otherwise the request goes without one.
        fun authorizedHeaders(): Map<String, String> = HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
            val token = HeaderProvider.getTokenAuthenticator()?.accessToken
            if (token != null) this["Authorization"] = "Bearer $token"
        }
    }
}
