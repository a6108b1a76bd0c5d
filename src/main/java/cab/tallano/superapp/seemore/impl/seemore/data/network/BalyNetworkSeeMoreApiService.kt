/*
 * Declares a suspending Retrofit POST whose address comes entirely from the url argument and whose
 * body is the location request. When the caller omits headers, the map starts from the ApiScope
 * default headers and gets a bearer Authorization entry only when a token exists.
 */
package cab.tallano.superapp.seemore.impl.seemore.data.network

import scope.ApiScope
import locationmodel.LocationRequest
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import seemoremodel.SeeMoreResponse

interface BalyNetworkSeeMoreApiService {

    @POST("")
    suspend fun fetchSeeMore(
        @Url url: String,
        @Body locationRequest: LocationRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .apply {
                // When there is no authenticator or no token, the request goes out without an
                // Authorization header.
                val token = HeaderProvider.tokenAuthenticator?.getAccessToken()
                if (token != null) {
                    put("Authorization", "Bearer $token")
                }
            }
    ): SeeMoreResponse
}
