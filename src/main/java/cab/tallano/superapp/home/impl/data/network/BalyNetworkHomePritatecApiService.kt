package cab.tallano.superapp.home.impl.data.network

import networkconfig.HeaderProvider
import model.ReverseGeoResponse
import X9.PassengerClass
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit client for the reverse geocoding API used by home in superApp.
 */
interface BalyNetworkHomePritatecApiService {
    /**
     * Fetches the address of passenger from given location source.
     *
     * @param url The given URL of API service.
     * @param latitude The latitude of location.
     * @param longitude The longitude of location.
     * @param language The language of response.
     * @param pritatecKey The pritatec api key of API service.
     * @param type The type of response.
     * @param defaultHeaders Default sets of header info, with the bearer token when one is available.
     *
     * @return The instance of [ReverseGeoResponse].
     */
    @GET("")
    suspend fun getReverseGeo(
        @Url url: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("language") language: String,
        @Header("X-Api-Key") pritatecKey: String,
        @Query("type") type: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class)
            .apply {
                // Runs on every call that omits this argument, so the token is read at request
                // time. The Authorization entry is added to the map from getDefaultHeaders only
                // when both an authenticator and an access token exist; otherwise the header is
                // left out.
                HeaderProvider.getTokenAuthenticator()?.accessToken?.let { accessToken ->
                    this["Authorization"] = "Bearer $accessToken"
                }
            },
    ): ReverseGeoResponse
}
