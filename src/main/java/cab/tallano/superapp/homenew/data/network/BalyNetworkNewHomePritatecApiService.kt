/*
 * Declares one reverse-geocoding GET whose full URL the caller gives. It sends coordinates,
 * language and type as query parameters, and the passed key as X-Api-Key. Its default headers come
 * from HeaderProvider for PassengerClass, plus a bearer token when one exists.
 */
package cab.tallano.superapp.homenew.data.network

import X9.PassengerClass
import Zn.ReverseGeoResponse
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkNewHomePritatecApiService {

    @GET("")
    suspend fun getReverseGeo(
        @Url url: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("language") language: String,
        @Header("X-Api-Key") pritatecKey: String,
        @Query("type") type: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        }
    ): ReverseGeoResponse
}
