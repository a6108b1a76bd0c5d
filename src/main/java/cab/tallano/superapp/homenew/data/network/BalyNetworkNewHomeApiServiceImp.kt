/*
 * Adapts the URL-taking Retrofit interface to NewHomeApiService, so callers supply only section,
 * size and, where needed, accuracy and a location body. Each override builds one absolute URL from
 * the base URL HeaderProvider holds for ApiScope. It then forwards its arguments unchanged to the
 * overload of internal with the same shape. No header map is passed, so the interface default
 * builds headers on every forwarded call and picks up the current access token.
 */
package cab.tallano.superapp.homenew.data.network

import T8.LocationRequest2
import scope.ApiScope
import Zn.MarkerStyle
import Zn.RideRecommendV2Response
import Zn.SideMenuBinding
import Zn.SideMenuPresenter
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * implementation of NewHomeApiService
 * to fetch data from server using Retrofit
 */
internal class BalyNetworkNewHomeApiServiceImp(val internal: BalyNetworkNewHomeApiService) : NewHomeApiService {

    @POST("")
    override suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2
    ): MarkerStyle = with(HeaderProvider){
        // All eight methods post to this one path, and only section, size, accuracy and the body
        // tell the requests apart. Changing the path means changing every method. For a base B,
        // the URL is B/passenger/superapp/v2/card.
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        internal.fetchMediumCards(url, sectionName, size, locationRequest)
    }

    @POST("")
    override suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2
    ): SideMenuBinding = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // accuracy stays nullable on the way through; a null value is dropped from the query by
        // Retrofit.
        internal.fetchRideRecommendV1(url, sectionName,size, accuracy, locationRequest)
    }

    @POST("")
    override suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2
    ): RideRecommendV2Response = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // V1 and V2 send identical requests, so which one is called decides only how the response
        // is parsed.
        internal.fetchRideRecommendV2(url, sectionName,size, accuracy, locationRequest)
    }

    @POST("")
    override suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2
    ): SideMenuPresenter = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // Forwards to the body-carrying small-card overload; the order of arguments must match the
        // interface's parameter order.
        internal.fetchSmallCards(url, sectionName, size, locationRequest)
    }

    /**
     * Overload resolution picks the bodyless interface method because no LocationRequest2 is
     * passed.
     */
    @POST("")
    override suspend fun fetchMediumCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int
    ): MarkerStyle = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        internal.fetchMediumCards(url, sectionName, size)
    }

    @POST("")
    override suspend fun fetchRideRecommendV1(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?
    ): SideMenuBinding = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // Bodyless V1; accuracy is still forwarded, even when it is null.
        internal.fetchRideRecommendV1(url, sectionName,size, accuracy)
    }

    @POST("")
    override suspend fun fetchRideRecommendV2(
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?
    ): RideRecommendV2Response = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // Bodyless V2, built from the same URL as every other method here.
        internal.fetchRideRecommendV2(url, sectionName,size, accuracy)
    }

    @POST("")
    override suspend fun fetchSmallCards(
        @Query("section") sectionName: String,
        @Query("size") size: Int
    ): SideMenuPresenter = with(HeaderProvider){
        val url = "${getBaseUrl(ApiScope::class)}/passenger/superapp/v2/card"
        // Last bodyless forward; its headers also come from the interface default.
        internal.fetchSmallCards(url, sectionName, size)
    }

}
