/*
 * Declares the call feature's network contract: availability checks in two versions, call rating,
 * and reading or consuming a ride's missed calls. The paths are relative, so a Retrofit proxy of
 * this interface resolves them against its base URL. BalyNetworkCallApiServiceImp instead
 * implements the contract by building absolute URLs.
 */
package cab.tallano.call.impl.core.repository

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import request.RpcCallRating
import response.CallAvailabilityResponse
import response.RpcMissedCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import servicetag.DeviceDetectorServiceTag

@DeviceDetectorServiceTag
interface CallApiService {

    @GET("call/v1/available")
    suspend fun callAvailable(): NetworkResult<NetworkErrorException, CallAvailabilityResponse>

    /**
     * The v2 check sends caller-supplied headers with the request, which the v1 check cannot do.
     */
    @GET("call/v2/available")
    suspend fun callAvailable(
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, CallAvailabilityResponse>


    @POST("call/v1/rates")
    suspend fun rateCall(
        @Body request: RpcCallRating,
    ): NetworkResult<NetworkErrorException, Any>

    @GET("call/v1/rides/{rideId}/missed-calls")
    suspend fun getMissedCall(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, RpcMissedCall>


    @PUT("call/v1/rides/{rideId}/missed-calls")
    suspend fun consumeMissedCall(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
