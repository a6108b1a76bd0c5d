/*
 * Declares one suspend Retrofit call that fetches extra driver information for a ride by its
 * String id, returning DriverInfoResponse or a NetworkErrorException inside NetworkResult.
 */
package cab.snapp.cab.data

import servicetag.DeviceDetectorServiceTag
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.DriverInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

@DeviceDetectorServiceTag
interface CabDriverApiService {

    /* Cab Driver Info End Point */
    @GET("v2/passenger/ride/{rideId}/extra-info")
    suspend fun getDriverExtraInfo(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, DriverInfoResponse>
}
