/*
 * Adapts the URL-taking service to the OrderCenterApiService shape by joining the base URL for
 * BaseUrlQualifier with the orders path and forwarding page, category and body.
 */
package cab.snapp.superapp.ordercenter.impl.network

import formatter.CollectionFormatter
import networkconfig.HeaderProvider
import ordercentermodel.OrderCenterRequest
import qualifier.BaseUrlQualifier
import ordercentermodel.OrderCenterOrdersResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Headers are not passed here, so the wrapped service's default supplies them, including the
 * bearer token when one is available.
 */
internal class BalyNetworkOrderCenterApiServiceImp(private val internal: BalyNetworkOrderCenterApiService) : OrderCenterApiService {
    @POST
    override suspend fun fetchOrders(
        @Query("page") page: Int?,
        @Query("category") categoryId: String?,
        @Body orderCenterRequest: OrderCenterRequest
    ): OrderCenterOrdersResponse = internal.fetchOrders(
        CollectionFormatter.joinPath(
            HeaderProvider.getBaseUrl(BaseUrlQualifier::class),
            "/user/v1/orders"
        ), page, categoryId, orderCenterRequest
    )
}
