/*
 * Declares the geocoding GET on a relative path, sending address and key as URL-encoded query
 * parameters.
 */
package cab.tallano.passenger.ride.googlelocation.api

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.geo_coding.GeoCodingResponse
import apiscope.GeoCodingScope
import retrofit2.http.GET
import retrofit2.http.Query

@GeoCodingScope
interface GeoCodingApiService {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @GET("geocode/json")
    suspend fun getLocationFromGoogleMapUrl(
        @Query(value = "address", encoded = false) address: String,
        @Query(value = "key", encoded = false) apiKey: String,
    ): NetworkResult<NetworkErrorException, GeoCodingResponse>
}
