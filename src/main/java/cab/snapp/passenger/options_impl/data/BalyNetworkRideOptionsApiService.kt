/*
 * Declares Retrofit POST calls whose full address comes in at call time through @Url, so the
 * caller builds each endpoint. Each method sends its request object as the body and returns a
 * NetworkResult holding either a NetworkErrorException or the typed response. The header map
 * defaults to the ApiScope default headers plus a bearer Authorization entry. Kotlin evaluates
 * that default afresh on every call that omits the argument, so a changed token is picked up
 * without rebuilding the service.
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
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

internal interface BalyNetworkRideOptionsApiService {
  @POST("")
  public suspend fun applyRideOptions(
    @Url `url`: String,
    @Body updateOptionsRequest: UpdateOptionsData,
    @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        // If there is no authenticator or no access token, no Authorization header is added; the
        // call still goes out with only the default headers.
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    },
  ): NetworkResult<NetworkErrorException, UpdateOptionsResponse>

  @POST("")
  public suspend fun editRideOptions(
    @Url `url`: String,
    @Body editOptionsRequest: DynamicOptionsData,
    @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    },
  ): NetworkResult<NetworkErrorException, EditOptionsResponse>

  @POST("")
  public suspend fun fetchInRideOptions(
    @Url `url`: String,
    @Body rideOptionRequest: RideOptionRequest,
    @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    },
  ): NetworkResult<NetworkErrorException, RideOptionResponse>

  @POST("")
  public suspend fun fetchRideOptions(
    @Url `url`: String,
    @Body rideOptionRequest: RideOptionRequest,
    @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
        HeaderProvider.tokenAuthenticator?.accessToken?.let {
            put("Authorization", "Bearer $it")
        }
    },
  ): NetworkResult<NetworkErrorException, RideOptionResponse>
}
