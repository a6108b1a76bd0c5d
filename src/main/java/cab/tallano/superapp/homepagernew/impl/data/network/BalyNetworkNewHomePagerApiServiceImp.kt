/*
 * Builds each endpoint's full URL from the ApiScope base URL and a fixed path, then passes it to
 * BalyNetworkNewHomePagerApiService, whose header-map default fills in the headers.
 */
package cab.tallano.superapp.homepagernew.impl.data.network

import scope.ApiScope
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import locationmodel.LocationRequest

/**
 * Default implementation of [NewHomePagerApiService].
 *
 * Wraps [BalyNetworkNewHomePagerApiService] and constructs the full URL using
 * [HeaderProvider.getBaseUrl] with [ApiScope].
 */
internal class BalyNetworkNewHomePagerApiServiceImp(
    private val internal: BalyNetworkNewHomePagerApiService,
) : NewHomePagerApiService {
    @POST("")
    override suspend fun fetchHomeContent(@Body locationRequest: LocationRequest): BaseResponse {
        // The path is appended with no separator added, and the result, passed as @Url, replaces
        // Retrofit's relative path.
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/passenger/superapp/personalized/v1/content"
        // Leaving defaultHeaders out makes the default run on each call, adding the bearer token
        // when one exists.
        return internal.fetchHomeContent(url = url, locationRequest = locationRequest)
    }

    @GET("")
    override suspend fun fetchVentureToken(@Query("ventures", encoded = false) ventureSlug: String): BaseResponse {
        val url = HeaderProvider.getBaseUrl(ApiScope::class) + "/passenger/superapp/v1/tokens"
        // Retrofit URL-encodes ventureSlug into the ventures query because encoded is false.
        return internal.fetchVentureToken(url = url, ventureSlug = ventureSlug)
    }
}
