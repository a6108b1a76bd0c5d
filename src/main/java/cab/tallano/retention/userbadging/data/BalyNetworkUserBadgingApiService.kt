/*
 * Declares raw Retrofit calls for user badges in two response shapes, V3 and V4. The empty @GET
 * path leaves the whole address to the @Url argument. When the caller passes no headers, the
 * default map is rebuilt on every call, so each request picks up the current token.
 */
package cab.tallano.retention.userbadging.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.UserBadgesResponseDTO
import cab.tallano.core.data.model.responses.UserBadgesV4ResponseDTO
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

internal interface BalyNetworkUserBadgingApiService {
    @GET(value = "")
    suspend fun getUserBadgesV3(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .also {
                // An Authorization Bearer header is added only when an authenticator and its
                // access token both exist; otherwise the request goes out with the default headers
                // alone.
                HeaderProvider.getTokenAuthenticator()?.accessToken?.let { authKey ->
                    it["Authorization"] = "Bearer $authKey"
                }
            },
    ): NetworkResult<NetworkErrorException, UserBadgesResponseDTO>


    @GET(value = "")
    suspend fun getUserBadgesV4(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class)
            .also {
                HeaderProvider.getTokenAuthenticator()?.accessToken?.let { authKey ->
                    it["Authorization"] = "Bearer $authKey"
                }
            },
    ): NetworkResult<NetworkErrorException, UserBadgesV4ResponseDTO>
}
