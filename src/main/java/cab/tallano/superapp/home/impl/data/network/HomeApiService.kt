package cab.tallano.superapp.home.impl.data.network

import location.LocationRequest
import X9.ServiceAnnotation
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import model.MediumCardsResponse
import model.RideRecommendV1Response
import model.RideRecommendV2Response
import model.SmallCardsResponse

/**
 * Define the interface of Home API methods.
 */
@ServiceAnnotation
interface HomeApiService {
    /**
     * Fetch medium serviceCard
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchMediumCards(@Query("section") sectionName: String, @Query("size") size: Int): MediumCardsResponse

    /**
     * Fetch medium serviceCard
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest,
    ): MediumCardsResponse

    /**
     * Fetch small serviceCard
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchSmallCards(@Query("section") sectionName: String, @Query("size") size: Int): SmallCardsResponse

    /**
     * Fetch small serviceCard
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest,
    ): SmallCardsResponse

    /**
     * Fetch ride recommend V1
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV1(
        @Query("section")
        sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
    ): RideRecommendV1Response

    /**
     * Fetch ride recommend V1
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV1(
        @Query("section")
        sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest,
    ): RideRecommendV1Response

    /**
     * Fetch ride recommend V2
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
    ): RideRecommendV2Response

    /**
     * Fetch ride recommend V2
     */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest,
    ): RideRecommendV2Response
}
