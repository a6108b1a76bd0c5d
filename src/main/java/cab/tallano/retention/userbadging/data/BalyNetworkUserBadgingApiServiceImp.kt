/*
 * Implements UserBadgingApiService by turning an apiVersion into a full URL and passing it to the
 * injected BalyNetworkUserBadgingApiService. Each call reads the ApiScope base URL from
 * HeaderProvider and appends the badge path with the version filled in. It returns the raw
 * service's NetworkResult unchanged.
 */
package cab.tallano.retention.userbadging.data

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.responses.UserBadgesResponseDTO
import cab.tallano.core.data.model.responses.UserBadgesV4ResponseDTO
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.Path

internal class BalyNetworkUserBadgingApiServiceImp(private val internal: BalyNetworkUserBadgingApiService) : UserBadgingApiService {
    @GET(value = "")
    override suspend fun getUserBadgesV3(
        @Path(value = "apiVersion", encoded = false) apiVersion: String,
    ): NetworkResult<NetworkErrorException, UserBadgesResponseDTO>
    {
        val v3BaseUrl = HeaderProvider.getBaseUrl(ApiScope::class)
        val userBadgesV3 = "/{apiVersion}user/badge"
        // apiVersion is inserted verbatim with nothing after it, so it needs its own trailing
        // slash: "v4/" gives "/v4/user/badge", while "v4" gives "/v4user/badge".
        val urlV3 = "$v3BaseUrl$userBadgesV3".replace("{apiVersion}", apiVersion)
       return internal.getUserBadgesV3(
            url = urlV3
        )
    }

    @GET(value = "")
    override suspend fun getUserBadgesV4(
        @Path(value = "apiVersion", encoded = false) apiVersion: String,
    ): NetworkResult<NetworkErrorException, UserBadgesV4ResponseDTO>
    {
        val v4BaseUrl = HeaderProvider.getBaseUrl(ApiScope::class)
        val userBadgesV4 = "/{apiVersion}user/badge"
        val urlV4 = "$v4BaseUrl$userBadgesV4".replace("{apiVersion}", apiVersion)
        // No header map is passed, so the raw service's default headers and token apply.
        return internal.getUserBadgesV4(
            url = urlV4
        )
    }
}
