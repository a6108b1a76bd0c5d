/*
 * Retrofit contract that fetches guides from a full URL given by the caller through @Url, which is
 * why the @GET path is empty. It attaches the ApiScope default headers and, when available, a
 * bearer token.
 */
package cab.snapp.retention.snappguide.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.retention.GuideResponse
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import scope.ApiScope

interface BalyNetworkGuideApiService {
    @GET("")
    suspend fun fetchGuides(
        @Url url: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(
            ApiScope::class
        ).also {
            // Authorization is added only when both the authenticator and its access token are
            // non-null. The map is built anew each time the caller leaves the argument out.
            HeaderProvider.getTokenAuthenticator()?.getAccessToken()?.let { accessToken ->
                it["Authorization"] = "Bearer $accessToken"
            }
        }
    ): NetworkResult<NetworkErrorException, GuideResponse>
}
