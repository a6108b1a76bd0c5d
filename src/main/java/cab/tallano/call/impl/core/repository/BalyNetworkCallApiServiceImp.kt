/*
 * Implements CallApiService by building each absolute URL and delegating to
 * BalyNetworkCallApiService. Every method prefixes its path with the base URL registered for the
 * device-detector tag. It fills any ride placeholder and leaves auth headers to the delegate's
 * default maps.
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
import retrofit2.http.Path
import servicetag.DeviceDetectorServiceTag

internal class BalyNetworkCallApiServiceImp(private val service: BalyNetworkCallApiService) :
    CallApiService {
    @GET
    override suspend fun callAvailable(): NetworkResult<NetworkErrorException, CallAvailabilityResponse> {
        // For example, a base URL B gives B + "/call/v1/available".
        val url = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v1/available"
        return service.callAvailable(url)
    }

    @POST
    override suspend fun rateCall(@Body request: RpcCallRating): NetworkResult<NetworkErrorException, Any> {
        val url = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v1/rates"
        return service.rateCall(url, request)
    }

    @GET
    override suspend fun getMissedCall(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, RpcMissedCall> {
        // The URL here is not built from the Path annotation. The {rideId} placeholder is replaced
        // as plain text, so rideId "42" gives base + "/call/v1/rides/42/missed-calls".
        val url = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v1/rides/{rideId}/missed-calls"
        return service.getMissedCall(url.replace("{rideId}", "$rideId"))
    }

    @PUT
    override suspend fun consumeMissedCall(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, BaseResponse> {
        // This is the same URL as getMissedCall. Only the PUT verb tells consuming apart from
        // reading.
        val url = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v1/rides/{rideId}/missed-calls"
        return service.consumeMissedCall(url.replace("{rideId}", "$rideId"))
    }

    @GET
    override suspend fun callAvailable(@HeaderMap headers: Map<String, String>): NetworkResult<NetworkErrorException, CallAvailabilityResponse> {
        val url = HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class) + "/call/v2/available"
        // The named argument supplies the caller's headers while the default map with the bearer
        // token is still built, so both sets reach the v2 endpoint.
        return service.callAvailable(url, headers = headers)
    }
}
