package cab.tallano.superapp.homepagernew.impl.data.network

import scope.ApiScope
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import locationmodel.LocationRequest

/**
 * Raw Retrofit service interface for the new home screen backend API.
 *
 * - `POST passenger/superapp/personalized/v1/content` — Fetches personalized home screen content
 * - `GET passenger/superapp/v1/tokens?ventures={slug}` — Fetches the token for the given ventures
 */
@ApiScope
public interface NewHomePagerApiService {
    /**
     * Fetches the personalized home screen content.
     *
     * @param locationRequest The location sent in the request body.
     * @return [BaseResponse] wrapping the response.
     */
    @POST("passenger/superapp/personalized/v1/content")
    public suspend fun fetchHomeContent(@Body locationRequest: LocationRequest): BaseResponse

    /**
     * Fetches the token for the given ventures.
     *
     * @param ventureSlug The venture slug.
     * @return [BaseResponse] wrapping the response containing the token.
     */
    @GET("passenger/superapp/v1/tokens")
    public suspend fun fetchVentureToken(@Query("ventures") ventureSlug: String): BaseResponse
}
