/*
 * Adapts the url-taking service to the SeeMoreApiService contract. Each call joins the ApiScope
 * base URL with the see-more path and forwards the location request, so headers fall back to the
 * wrapped method's default map.
 */
package cab.tallano.superapp.seemore.impl.seemore.data.network

import scope.ApiScope
import formatting.CollectionFormatter
import locationmodel.LocationRequest
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.POST
import seemoremodel.SeeMoreResponse

class BalyNetworkSeeMoreApiServiceImp(private val internal: BalyNetworkSeeMoreApiService) :
    SeeMoreApiService {

    /**
     * This class is not a Retrofit proxy, so this annotation does not shape the request; the
     * wrapped call's arguments do.
     */
    @POST("")
    override suspend fun fetchSeeMore(@Body locationRequest: LocationRequest): SeeMoreResponse =
        internal.fetchSeeMore(
            url = CollectionFormatter.join(
                HeaderProvider.getBaseUrl(ApiScope::class),
                "/passenger/superapp/personalized/v1/seemore"
            ),
            locationRequest = locationRequest
        )
}
