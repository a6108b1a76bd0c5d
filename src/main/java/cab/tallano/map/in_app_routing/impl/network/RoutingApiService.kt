/*
 * Defines the routing call used elsewhere: a GET to a caller-given URL, keyed by X-Api-Key, that
 * returns an RxJava Observable of route responses.
 */
package cab.tallano.map.in_app_routing.impl.network

import Mc.RouteResponse
import X9.PassengerClass
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

@PassengerClass
interface RoutingApiService {
    @GET
    fun getDriverRouteToOrigin(
            @Url url: String,
            @Header("X-Api-Key") pritatecKey: String
    ): Observable<RouteResponse>
}
