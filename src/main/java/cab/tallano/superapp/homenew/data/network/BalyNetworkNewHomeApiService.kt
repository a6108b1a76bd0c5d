/*
 * Declares the Retrofit calls behind the home cards, each taking the full request URL as an
 * argument instead of a fixed path. Every call comes as a pair: one posts a LocationRequest2 body,
 * the other takes no body argument, and both send section and size as query parameters. The header
 * map is a default argument, so Kotlin builds it again on each call. It starts from
 * HeaderProvider's defaults for ApiScope and adds a bearer Authorization entry only if a token
 * exists at that moment.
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
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Callers are expected to leave defaultHeaders out; passing a map replaces the defaults and the
 * token entry entirely.
 */
interface BalyNetworkNewHomeApiService {

    @POST("")
    suspend fun fetchMediumCards(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // When tokenAuthenticator or its accessToken is null, nothing is added and the request
            // is sent without Authorization. put compiles only because getDefaultHeaders returns a
            // mutable map.
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): MarkerStyle

    /**
     * Same request as above, but the overload without a LocationRequest2 parameter sends no body
     * argument.
     */
    @POST("")
    suspend fun fetchMediumCards(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): MarkerStyle

    /**
     * Retrofit leaves a null accuracy out of the query string, so null is an accepted value here.
     */
    @POST("")
    suspend fun fetchRideRecommendV1(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): SideMenuBinding

    /**
     * Bodyless counterpart of the V1 call above; accuracy is still sent when it is not null.
     */
    @POST("")
    suspend fun fetchRideRecommendV1(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): SideMenuBinding

    /**
     * Takes the same arguments as V1; only the type the response is converted into differs.
     */
    @POST("")
    suspend fun fetchRideRecommendV2(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @Body locationRequest: LocationRequest2,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): RideRecommendV2Response

    /**
     * Bodyless counterpart of the V2 call, with the same nullable accuracy handling.
     */
    @POST("")
    suspend fun fetchRideRecommendV2(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Query("accuracy") accuracy: Float?,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): RideRecommendV2Response

    /**
     * Same parameters as fetchMediumCards; only the response type differs.
     */
    @POST("")
    suspend fun fetchSmallCards(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @Body locationRequest: LocationRequest2,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): SideMenuPresenter

    /**
     * Bodyless small-card request; its headers are built per call like the others.
     */
    @POST("")
    suspend fun fetchSmallCards(
        @Url url: String,
        @Query("section") sectionName: String,
        @Query("size") size: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): SideMenuPresenter
}
