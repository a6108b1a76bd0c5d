/*
 * Declares Retrofit endpoints for call availability, call rating and missed calls. Each one takes
 * a complete URL through @Url instead of a fixed relative path. Each one also takes a default
 * header map built from the device-detector tag's defaults. BalyNetworkCallApiServiceImp builds
 * the URLs and calls these methods without passing the default map.
 */
package cab.tallano.call.impl.core.repository

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import networkconfig.HeaderProvider
import request.RpcCallRating
import response.CallAvailabilityResponse
import response.RpcMissedCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import servicetag.DeviceDetectorServiceTag

internal interface BalyNetworkCallApiService {

    // Default headers carry a bearer token whenever an access token is available
    @GET
    suspend fun callAvailable(
        @Url url: String,
        @HeaderMap headers:Map<String,String>,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                // Default arguments are evaluated on each call, so the token is read at request
                // time. If there is no authenticator or the access token is null, the request goes
                // out without an Authorization header.
                val token = HeaderProvider.getTokenAuthenticator()?.accessToken
                if (token != null) this["Authorization"] = "Bearer $token"
            },
    ): NetworkResult<NetworkErrorException, CallAvailabilityResponse>


    /**
     * Sends the rating object as the request body. The response type Any leaves the body's shape
     * unchecked.
     */
    @POST
    suspend fun rateCall(
        @Url url: String,
        @Body request: RpcCallRating,
        @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                val token = HeaderProvider.getTokenAuthenticator()?.accessToken
                if (token != null) this["Authorization"] = "Bearer $token"
            },
    ): NetworkResult<NetworkErrorException, Any>

    @GET
    suspend fun getMissedCall(
        @Url url: String, @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                val token = HeaderProvider.getTokenAuthenticator()?.accessToken
                if (token != null) this["Authorization"] = "Bearer $token"
            }
    ): NetworkResult<NetworkErrorException, RpcMissedCall>

    /**
     * Uses the same missed-calls URL as getMissedCall, but with PUT, which the implementation
     * exposes as consuming the missed call.
     */
    @PUT
    suspend fun consumeMissedCall(
        @Url url: String, @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                val token = HeaderProvider.getTokenAuthenticator()?.accessToken
                if (token != null) this["Authorization"] = "Bearer $token"
            }
    ): NetworkResult<NetworkErrorException, BaseResponse>


    /**
     * This overload takes no extra headers and serves the v1 availability check. The v2 check uses
     * the overload above, which sends both the caller's map and the default map.
     */
    @GET
    suspend fun callAvailable(
        @Url url: String, @HeaderMap defaultHeaders: Map<String, String> =
            HeaderProvider.getDefaultHeaders(DeviceDetectorServiceTag::class).apply {
                val token = HeaderProvider.getTokenAuthenticator()?.accessToken
                if (token != null) this["Authorization"] = "Bearer $token"
            }
    ): NetworkResult<NetworkErrorException, CallAvailabilityResponse>
}
