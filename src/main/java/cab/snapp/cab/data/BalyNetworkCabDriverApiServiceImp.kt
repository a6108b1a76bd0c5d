/*
 * Turns a ride id into the driver extra-info URL and forwards it to
 * BalyNetworkCabDriverApiService, which supplies the headers.
 */
package cab.snapp.cab.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.DriverInfoResponse

import networkconfig.HeaderProvider

import servicetag.DeviceDetectorServiceTag

import retrofit2.http.GET
import retrofit2.http.Path

internal class BalyNetworkCabDriverApiServiceImp(private val delegate: BalyNetworkCabDriverApiService) : CabDriverApiService {

    /**
     * The base URL uses DeviceDetectorServiceTag, the tag the delegate's default headers use. For
     * example, rideId "5" gives .../v2/passenger/ride/5/extra-info.
     */
    @GET("")
    override suspend fun getDriverExtraInfo(
        @Path("rideId") rideId: String
    ): NetworkResult<NetworkErrorException, DriverInfoResponse> =
        delegate.getDriverExtraInfo(url = kotlin.run { "${HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class)}/v2/passenger/ride/{rideId}/extra-info".replace("{rideId}", rideId) })
}
