/*
 * Declares the see-more call: a suspending POST that sends a location request and returns the
 * parsed response.
 */
package cab.tallano.superapp.seemore.impl.seemore.data.network

import scope.ApiScope
import locationmodel.LocationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import seemoremodel.SeeMoreResponse

@ApiScope
interface SeeMoreApiService {

    /**
     * The relative path resolves against the Retrofit base URL when this interface is used as a
     * proxy.
     */
    @POST("passenger/superapp/personalized/v1/seemore")
    suspend fun fetchSeeMore(@Body locationRequest: LocationRequest): SeeMoreResponse
}
