/*
 * Adapts the URL-taking service to RideHistoryApiService by building the ride history endpoint
 * from the base URL for ApiScope and passing the page number through.
 */
package cab.tallano.ride.history_impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.RideHistoryResponse

import networkconfig.HeaderProvider

import scope.ApiScope

import retrofit2.http.GET
import retrofit2.http.Query

class BalyNetworkRideHistoryApiServiceImp(private val internal: BalyNetworkRideHistoryApiService) :
    RideHistoryApiService {
  @GET("")
  override suspend fun getRideHistory(
      @Query("page")
      pageNumber: Int,
  ): NetworkResult<NetworkErrorException, RideHistoryResponse> {
    // The base URL is looked up on every call rather than stored, so each request uses its current
    // value.
    return "${HeaderProvider.getBaseUrl(serviceTag = ApiScope::class)}/v4/passenger/ride/history"
        .let { apiEndPoint -> internal.getRideHistory(url = apiEndPoint, pageNumber = pageNumber) }
  }
}
