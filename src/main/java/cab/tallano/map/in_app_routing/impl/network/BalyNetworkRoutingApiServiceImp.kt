/*
 * Adapts BalyNetworkRoutingApiService to RoutingApiService, passing url and key through unchanged.
 */
package cab.tallano.map.in_app_routing.impl.network

import Mc.RouteResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

class BalyNetworkRoutingApiServiceImp(private val internal: BalyNetworkRoutingApiService) : RoutingApiService {
    @GET("")
    override fun getDriverRouteToOrigin(@Url url: String, @Header("X-Api-Key") pritatecKey: String): Observable<RouteResponse> {
        // Leaving out the header map makes the inner default build fresh headers, and any current
        // token, on every call.
        return internal.getDriverRouteToOrigin(url, pritatecKey)
    }
}
