/*
 * Declares a Retrofit GET that takes its whole URL at call time and sends an API key header plus a
 * map of default headers.
 */
package cab.tallano.map.in_app_routing.impl.network

import X9.PassengerClass
import Mc.RouteResponse
import io.reactivex.Observable
import networkconfig.HeaderProvider
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface BalyNetworkRoutingApiService {
    @GET("")
    fun getDriverRouteToOrigin(
            @Url url: String,
            @Header("X-Api-Key") pritatecKey: String,
            @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(PassengerClass::class).apply {
                // Adds a Bearer Authorization header only when an access token exists, and it is
                // read again on each call.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
            },
    ): Observable<RouteResponse>
}
