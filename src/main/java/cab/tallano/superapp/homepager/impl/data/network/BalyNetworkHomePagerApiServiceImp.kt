/*
 * Implements HomePagerApiService by joining HeaderProvider's base URL for ApiScope with a fixed
 * path. It then delegates each call to the URL-taking service, whose default headers, including
 * any Bearer token, are applied.
 */
package cab.tallano.superapp.homepager.impl.data.network

import locationmodel.LocationRequest
import scope.ApiScope
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal class BalyNetworkHomePagerApiServiceImp(private val internal: BalyNetworkHomePagerApiService) : HomePagerApiService {
    @POST("")
    override suspend fun fetchHomeContent(@Body locationRequest: LocationRequest): BaseResponse {
        // The base URL is looked up on every call, so a change in HeaderProvider affects the next
        // request without rebuilding this object.
        return internal.fetchHomeContent(HeaderProvider.getBaseUrl(ApiScope::class) + "/superapp/v5/content", locationRequest)
    }

    @POST("")
    override suspend fun fetchHomeContent(): BaseResponse {
        return internal.fetchHomeContent(HeaderProvider.getBaseUrl(ApiScope::class) + "/superapp/v5/content")
    }

    @GET("")
    override fun fetchVentureToken(@Query(value = "ventures", encoded = false) ventureSlug: String): BaseResponse {
        // Tokens come from a different path than content, but the base URL and header defaults are
        // the same.
        return internal.fetchVentureToken(HeaderProvider.getBaseUrl(ApiScope::class) + "/passenger/superapp/v1/tokens", ventureSlug)
    }
}
