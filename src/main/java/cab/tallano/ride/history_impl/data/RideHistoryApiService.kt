/*
 * Declares the page-numbered ride history request as a relative path, so the configured base URL
 * decides the host; the result holds either a network error or the response.
 */
package cab.tallano.ride.history_impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.RideHistoryResponse

import scope.ApiScope

import retrofit2.http.GET
import retrofit2.http.Query

@ApiScope
interface RideHistoryApiService {
  @GET("v4/passenger/ride/history")
  suspend fun getRideHistory(
      @Query("page") pageNumber: Int,
  ): NetworkResult<NetworkErrorException, RideHistoryResponse>
}
