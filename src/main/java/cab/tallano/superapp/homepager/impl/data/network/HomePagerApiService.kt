/*
 * Defines the home pager endpoints relative to a base URL. Content is fetched by POST, with or
 * without a location body, and venture tokens are fetched by GET with the slug as the ventures
 * query.
 */
package cab.tallano.superapp.homepager.impl.data.network

import locationmodel.LocationRequest
import scope.ApiScope
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A network api service for purpose managing various type of networking operations.
 */
@ApiScope
internal interface HomePagerApiService {
    @POST("superapp/v5/content")
    suspend fun fetchHomeContent(): BaseResponse

    @POST("superapp/v5/content")
    suspend fun fetchHomeContent(@Body locationRequest: LocationRequest): BaseResponse

    @GET("passenger/superapp/v1/tokens")
    fun fetchVentureToken(@Query(value = "ventures", encoded = false) ventureSlug: String): BaseResponse
}
