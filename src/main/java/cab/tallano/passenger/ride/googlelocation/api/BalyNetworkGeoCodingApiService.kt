/*
 * Declares a Retrofit geocoding GET that takes its full URL on each call and sends address and key
 * as URL-encoded query parameters.
 */
package cab.tallano.passenger.ride.googlelocation.api

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.geo_coding.GeoCodingResponse
import networkconfig.HeaderProvider
import apiscope.GeoCodingScope
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkGeoCodingApiService {

    @GET
    suspend fun getLocationFromGoogleMapUrl(
        @Url url: String,
        @Query(value = "address", encoded = false) address: String,
        @Query(value = "key", encoded = false) apiKey: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(GeoCodingScope::class).apply {
            // Kotlin evaluates this default on every call, so the current token is used. If the
            // authenticator or its token is null, no Authorization header is set.
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, GeoCodingResponse>
}
