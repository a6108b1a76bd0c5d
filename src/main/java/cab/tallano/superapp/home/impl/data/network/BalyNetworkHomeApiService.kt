/*
 * Declares the Retrofit endpoints that fetch home-screen card lists, each as a POST whose full
 * address comes in through @Url. The methods come in pairs for each response type (medium cards,
 * ride recommendations V1 and V2, small cards). One overload of each pair sends only query
 * parameters, and the other also sends a LocationRequest as the request body. Every method builds
 * its default headers at call time from HeaderProvider for ServiceAnnotation, so callers pass only
 * the address and the query values.
 */
package cab.tallano.superapp.home.impl.data.network

import location.LocationRequest
import X9.ServiceAnnotation
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import model.MediumCardsResponse
import model.RideRecommendV1Response
import model.RideRecommendV2Response
import model.SmallCardsResponse

interface BalyNetworkHomeApiService {

    @POST("")
    suspend fun fetchMediumCards(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            // The default map is built anew on each call, so the current access token is read for
            // each request. A token abc yields Authorization: Bearer abc, and with no
            // authenticator or no token the header is left out.
            headers
        },
    ): MediumCardsResponse

    /**
     * accuracy behaves like section: a value of 0.5 adds accuracy=0.5, while null sends only
     * section and size.
     */
    @POST("")
    suspend fun fetchRideRecommendV1(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): RideRecommendV1Response

    @POST("")
    suspend fun fetchRideRecommendV2(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): RideRecommendV2Response

    /**
     * This overload adds the LocationRequest as the request body. The bodyless overload above
     * still posts, and Retrofit sends an empty body for it.
     */
    @POST("")
    suspend fun fetchMediumCards(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): MediumCardsResponse

    @POST("")
    suspend fun fetchRideRecommendV1(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): RideRecommendV1Response

    @POST("")
    suspend fun fetchRideRecommendV2(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): RideRecommendV2Response

    /**
     * The response is decoded as SmallCardsResponse. Which type is decoded depends on the method
     * called and not on the address, because the implementation sends every pair to the same card
     * path.
     */
    @POST("")
    suspend fun fetchSmallCards(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): SmallCardsResponse

    @POST("")
    suspend fun fetchSmallCards(
        @Url url: String,
        @Query("section") sectionName: String?,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceAnnotation::class).let { headers ->
            HeaderProvider.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            headers
        },
    ): SmallCardsResponse
}
