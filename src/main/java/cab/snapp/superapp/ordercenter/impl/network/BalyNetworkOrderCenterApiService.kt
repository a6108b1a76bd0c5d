/*
 * Declares a Retrofit POST to a caller-supplied absolute URL, sending page and category as query
 * parameters and the request as the JSON body.
 */
package cab.snapp.superapp.ordercenter.impl.network

import networkconfig.HeaderProvider
import ordercentermodel.OrderCenterRequest
import qualifier.BaseUrlQualifier
import ordercentermodel.OrderCenterOrdersResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BalyNetworkOrderCenterApiService {

    @POST
    suspend fun fetchOrders(
        @Url url: String,
        @Query("page") page: Int?,
        @Query("category") categoryId: String?,
        @Body orderCenterRequest: OrderCenterRequest,
        @HeaderMap defaultHeaders: Map<String/*header name*/,
            String /*header value*/> = HeaderProvider.getDefaultHeaders(BaseUrlQualifier::class).apply {
            // The default is evaluated on each call that omits headers, so the token is read at
            // that moment; with no authenticator or no token, no Authorization header is set.
            HeaderProvider.getTokenAuthenticator()?.accessToken?.let {
                set("Authorization", "Bearer $it")
            }
        }
    ): OrderCenterOrdersResponse
}
