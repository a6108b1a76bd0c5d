/*
 * Declares the orders call with a path relative to the Retrofit base URL;
 * BalyNetworkOrderCenterApiServiceImp implements the same contract against an explicitly built
 * URL.
 */
package cab.snapp.superapp.ordercenter.impl.network

import ordercentermodel.OrderCenterRequest
import qualifier.BaseUrlQualifier
import ordercentermodel.OrderCenterOrdersResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

@BaseUrlQualifier
interface OrderCenterApiService {

    @POST("user/v1/orders")
    suspend fun fetchOrders(
        @Query("page") page: Int?,
        @Query("category") categoryId: String?,
        @Body orderCenterRequest: OrderCenterRequest
    ): OrderCenterOrdersResponse
}
