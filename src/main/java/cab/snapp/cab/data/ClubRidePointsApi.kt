/*
 * Declares one suspend Retrofit call that reads the points for a ride, returning
 * ClubRidePointsResponse or a NetworkErrorException inside NetworkResult.
 */
package cab.snapp.cab.data

import servicetag.ClubApiServiceTag
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.ClubRidePointsResponse
import retrofit2.http.GET
import retrofit2.http.Path

@ClubApiServiceTag
interface ClubRidePointsApi {
    /**
     * For rideId "r1" the relative path becomes rides/r1/points.
     */
    @GET("rides/{rideId}/points")
    suspend fun fetchRidePoints(@Path("rideId") rideId: String): NetworkResult<NetworkErrorException, ClubRidePointsResponse>
}
