/*
 * Declares a Retrofit call that fetches one page of ride history from a full URL given by the
 * caller, returning either a network error or the response.
 */
package cab.tallano.ride.history_impl.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.responses.RideHistoryResponse

import networkconfig.HeaderProvider

import scope.ApiScope

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkRideHistoryApiService {
  @GET
  suspend fun getRideHistory(
    @Url url: String,
    @Query("page") pageNumber: Int,
    @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(
        serviceTag = ApiScope::class,
    ).apply {
      // Default headers are rebuilt on each call that omits them, and a bearer Authorization
      // header is added only when both the authenticator and its access token are non-null.
      HeaderProvider.getTokenAuthenticator()?.accessToken?.let { accessToken ->
        put("Authorization", "Bearer $accessToken")
      }
    },
  ): NetworkResult<NetworkErrorException, RideHistoryResponse>
}
