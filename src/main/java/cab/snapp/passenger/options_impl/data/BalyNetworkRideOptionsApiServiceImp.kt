/*
 * Implements RideOptionsApiService by building absolute URLs by hand and forwarding them to the
 * @Url-based service, which adds the default and authorization headers. Each method joins the
 * ApiScope base URL from HeaderProvider with a fixed path, puts the ride id in place of {rideId},
 * and passes the request body through unchanged. The paths match the relative ones declared in
 * RideOptionsApiService, so callers of that interface reach the same endpoints through this class.
 */
package cab.snapp.passenger.options_impl.data

import optiondata.DynamicOptionsData
import optiondata.UpdateOptionsData
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.requests.RideOptionRequest
import cab.tallano.core.data.model.responses.EditOptionsResponse
import cab.tallano.core.data.model.responses.UpdateOptionsResponse
import cab.snapp.core.data.model.responses.rideoption.RideOptionResponse
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal class BalyNetworkRideOptionsApiServiceImp(
  private val `internal`: BalyNetworkRideOptionsApiService,
) : RideOptionsApiService {
  @POST("")
  public override suspend fun applyRideOptions(
    @Path(encoded = false, value = "rideId") rideId: String,
    @Body updateOptionsRequest: UpdateOptionsData,
  ): NetworkResult<NetworkErrorException, UpdateOptionsResponse> {
    // The ride id goes in by plain string replacement with no URL encoding; for example, rideId
    // "42" gives base + "/v2/passenger/ride/42/price/update/service".
    val url =
        "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/price/update/service".replace("{rideId}",
            rideId)
    // Headers are omitted here so that the delegate's default argument supplies them, including
    // the current bearer token.
    return `internal`.applyRideOptions(url, updateOptionsRequest)
  }

  @POST("")
  public override suspend fun editRideOptions(
    @Path(encoded = false, value = "rideId") rideId: String,
    @Body editOptionsRequest: DynamicOptionsData,
  ): NetworkResult<NetworkErrorException, EditOptionsResponse> {
    val url =
        "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/price/service".replace("{rideId}",
            rideId)
    return `internal`.editRideOptions(url, editOptionsRequest)
  }

  @POST("")
  public override suspend fun fetchInRideOptions(
    @Path(encoded = false, value = "rideId") rideId: String,
    @Body rideOptionRequest: RideOptionRequest,
  ): NetworkResult<NetworkErrorException, RideOptionResponse> {
    val url =
        "${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/ride/{rideId}/ride-options".replace("{rideId}",
            rideId)
    return `internal`.fetchInRideOptions(url, rideOptionRequest)
  }

  /**
   * Unlike the other three calls, this endpoint takes no ride id and uses the v1 path, so only the
   * base URL is prefixed.
   */
  @POST("")
  public override suspend fun fetchRideOptions(@Body rideOptionRequest: RideOptionRequest): NetworkResult<NetworkErrorException, RideOptionResponse> {
    val url = "${HeaderProvider.getBaseUrl(ApiScope::class)}/v1/ride-options"
    return `internal`.fetchRideOptions(url, rideOptionRequest)
  }
}
