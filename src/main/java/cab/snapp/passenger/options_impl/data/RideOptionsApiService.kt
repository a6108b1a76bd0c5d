/*
 * Declares the four ride-option POST calls with relative paths. Retrofit fills {rideId} from the
 * @Path argument and sends the request object as the body. Each call returns a NetworkResult
 * holding either a NetworkErrorException or the typed response. The relative paths resolve against
 * the base URL of the Retrofit instance that creates this service.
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
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@ApiScope
internal interface RideOptionsApiService {
  @POST("v2/passenger/ride/{rideId}/price/update/service")
  public suspend fun applyRideOptions(
    @Path("rideId") rideId: String,
    @Body updateOptionsRequest: UpdateOptionsData,
  ): NetworkResult<NetworkErrorException, UpdateOptionsResponse>

  @POST("v2/passenger/ride/{rideId}/price/service")
  public suspend fun editRideOptions(
    @Path("rideId") rideId: String,
    @Body editOptionsRequest: DynamicOptionsData,
  ): NetworkResult<NetworkErrorException, EditOptionsResponse>

  /**
   * This call and fetchRideOptions return the same response type, but only this one is tied to a
   * ride id and uses the v2 path.
   */
  @POST("v2/passenger/ride/{rideId}/ride-options")
  public suspend fun fetchInRideOptions(
    @Path("rideId") rideId: String,
    @Body rideOptionRequest: RideOptionRequest,
  ): NetworkResult<NetworkErrorException, RideOptionResponse>

  @POST("v1/ride-options")
  public suspend fun fetchRideOptions(@Body rideOptionRequest: RideOptionRequest):
      NetworkResult<NetworkErrorException, RideOptionResponse>
}
