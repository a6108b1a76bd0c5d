package cab.snapp.cab.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.ClubRidePointsResponse

import networkconfig.HeaderProvider

import servicetag.ClubApiServiceTag

import retrofit2.http.GET
import retrofit2.http.Path

internal class BalyNetworkClubRidePointsApiImp(private val delegate: BalyNetworkClubRidePointsApi) : ClubRidePointsApi {

    /**
     * The base URL uses ClubApiServiceTag, matching the delegate's header key. The path has no
     * version segment. For example, rideId "7" gives .../rides/7/points.
     */
    @GET("")
    override suspend fun fetchRidePoints(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, ClubRidePointsResponse> =
        delegate.fetchRidePoints(url = kotlin.run { "${HeaderProvider.getBaseUrl(ClubApiServiceTag::class)}/rides/{rideId}/points".replace("{rideId}", rideId) })
}
