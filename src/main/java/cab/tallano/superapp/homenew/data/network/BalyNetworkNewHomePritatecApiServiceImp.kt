/*
 * Forwards getReverseGeo to the Retrofit interface with its arguments unchanged, so the URL, key
 * and query values all come from the caller.
 */
package cab.tallano.superapp.homenew.data.network

import Zn.ReverseGeoResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * implementation of NewHomePritatecApiService
 * to fetch data from pritatec server using Retrofit
 */
internal class BalyNetworkNewHomePritatecApiServiceImp(val internal: BalyNetworkNewHomePritatecApiService) : NewHomePritatecApiService {

    @GET("")
    override suspend fun getReverseGeo(
        @Url url: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("language") language: String,
        @Header("X-Api-Key") pritatecKey: String,
        @Query("type") type: String
    ): ReverseGeoResponse {
        // No header map is passed, so the interface default supplies the per-call default headers
        // and the bearer token.
        return internal.getReverseGeo(url, latitude, longitude, language, pritatecKey, type)
    }
}
