package cab.tallano.superapp.home.impl.data.network

import model.ReverseGeoResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Implementation of [HomePritatecApiService] that delegates to [BalyNetworkHomePritatecApiService]
 * with its default headers.
 */
class BalyNetworkHomePritatecApiServiceImp(private val internal: BalyNetworkHomePritatecApiService) : HomePritatecApiService {

    /**
     * Fetches the address of passenger from given location source.
     *
     * @param url The given URL of API service.
     * @param latitude The latitude of location.
     * @param longitude The longitude of location.
     * @param language The language of response.
     * @param pritatecKey The pritatec api key of API service.
     * @param type The type of response.
     *
     * @return The instance of [ReverseGeoResponse].
     */
    @GET("")
    override suspend fun getReverseGeo(
        @Url url: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("language") language: String,
        @Header("X-Api-Key") pritatecKey: String,
        @Query("type") type: String
    ): ReverseGeoResponse {
        // Leaves out defaultHeaders so the interface default supplies them. The default headers
        // and the current bearer token are therefore built afresh on each call, not captured when
        // this wrapper is created.
        return internal.getReverseGeo(url, latitude, longitude, language, pritatecKey, type)
    }
}
