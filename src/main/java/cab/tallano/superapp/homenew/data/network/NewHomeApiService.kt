package cab.tallano.superapp.homenew.data.network

import T8.LocationRequest2
import scope.ApiScope
import Zn.MarkerStyle
import Zn.RideRecommendV2Response
import Zn.SideMenuBinding
import Zn.SideMenuPresenter
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * ApiService contains all api services related to card delivery;
 * which is URL suffix after base URl
 */
@ApiScope
interface NewHomeApiService {

    /**
     * fetch medium list of card for a section with a specific size
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int
    ): MarkerStyle

    /**
     * fetch medium list of card for a section with a specific size
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2
    ): MarkerStyle

    /**
     * fetch ride Recommend data
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?
    ): SideMenuBinding

    /**
     * fetch ride Recommend data
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2
    ): SideMenuBinding

    /**
     * fetch ride Recommend data
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?
    ): RideRecommendV2Response

    /**
     * fetch ride Recommend data
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2
    ): RideRecommendV2Response

    /**
     * fetch small list of card for a section with a specific size
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int
    ): SideMenuPresenter

    /**
     * fetch small list of card for a section with a specific size
     * */
    @POST("passenger/superapp/v2/card")
    suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2
    ): SideMenuPresenter
}
