/*
 * Adapts GeoCodingApiService to the URL-taking service. Each call builds the full geocode URL from
 * the GeoCodingScope base URL and forwards address and key unchanged.
 */
package cab.tallano.passenger.ride.googlelocation.api

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.geo_coding.GeoCodingResponse
import networkconfig.HeaderProvider
import apiscope.GeoCodingScope
import retrofit2.http.GET
import retrofit2.http.Query

class BalyNetworkGeoCodingApiServiceImp(
    private val internal: BalyNetworkGeoCodingApiService,
) : GeoCodingApiService {

    @GET("")
    override suspend fun getLocationFromGoogleMapUrl(
        @Query(value = "address", encoded = false) address: String,
        @Query(value = "key", encoded = false) apiKey: String,
    ): NetworkResult<NetworkErrorException, GeoCodingResponse> {
        // The base URL is read on every call, so a changed base applies to the next request. The
        // result is the base followed by /geocode/json.
        val url = "${HeaderProvider.getBaseUrl(GeoCodingScope::class)}/geocode/json"
        return internal.getLocationFromGoogleMapUrl(url, address, apiKey)
    }
}
