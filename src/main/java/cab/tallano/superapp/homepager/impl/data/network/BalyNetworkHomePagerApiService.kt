/*
 * Declares Retrofit calls whose full address is passed at call time through @Url, which replaces
 * the empty paths in @POST and @GET. Each call's header map defaults to HeaderProvider's headers
 * for ApiScope, with a Bearer Authorization header added when an access token exists.
 */
package cab.tallano.superapp.homepager.impl.data.network

import locationmodel.LocationRequest
import scope.ApiScope
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface BalyNetworkHomePagerApiService {
    @POST("")
    suspend fun fetchHomeContent(
        @Url url: String,
        @Body locationRequest: LocationRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(ApiScope::class)
            .also {
                // This default is evaluated on every call that omits the headers, so the token is
                // read fresh each time. With no authenticator or no token, the Authorization
                // header is left out. The indexed assignment needs getDefaultHeaders to return a
                // mutable map.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { token -> it["Authorization"] = "Bearer $token" }
            }
    ): BaseResponse

    /**
     * This overload sends the request without a location body.
     */
    @POST("")
    suspend fun fetchHomeContent(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(ApiScope::class)
            .also {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { token -> it["Authorization"] = "Bearer $token" }
            }
    ): BaseResponse

    @GET("")
    fun fetchVentureToken(
        @Url url: String,
        @Query(value = "ventures", encoded = false) ventureSlug: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(ApiScope::class)
            .also {
                HeaderProvider.tokenAuthenticator?.accessToken?.let { token -> it["Authorization"] = "Bearer $token" }
            }
    ): BaseResponse
}
