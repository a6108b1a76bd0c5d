/*
 * Implements the Pro API by passing each call to the Baly network service with a full URL built
 * from the HeaderProvider base URL plus a fixed path. The base URL is read on every call, so a
 * changed base applies to the next request. Headers come from the delegate's defaults, which add a
 * bearer token only when one is available.
 */
package cab.tallano.superapp.pro.impl.core.network

import networkconfig.HeaderProvider
import request.PurchaseRequest
import target.ServiceTarget
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal class BalyNetworkTallanoProApiServiceImp(
    private val internal: BalyNetworkTallanoProApiService
) : TallanoProApiService {

    @GET("")
    override suspend fun getFaq() = internal.getFaq(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/faq"
    )

    @GET("")
    override suspend fun getInRideContent() = internal.getInRideContent(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/in-ride/home"
    )

    @GET("")
    override suspend fun getHomeContent() = internal.getHomeContent(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/home"
    )

    /**
     * The page number is forwarded unchanged and sent as the "page" query parameter.
     */
    @GET("")
    override suspend fun getHistory(@Query("page", encoded = false) page: Int) = internal.getHistory(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/history",
        page
    )

    @POST("")
    override suspend fun purchase(@Body purchaseRequest: PurchaseRequest) = internal.purchase(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/purchase",
        purchaseRequest
    )

    @POST("")
    override suspend fun inRidePurchase(@Body purchaseRequest: PurchaseRequest) = internal.inRidePurchase(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/in-ride/purchase",
        purchaseRequest
    )

    /**
     * The delegate takes these by position and all three are Strings, so reordering them would
     * still compile but would send values under the wrong query names.
     */
    @POST("")
    override suspend fun complete(
        @Query("order_id", encoded = false) orderId: String,
        @Query("transaction_ref", encoded = false) transactionRef: String,
        @Query("app_type", encoded = false) appType: String,
    ) = internal.complete(
        "${HeaderProvider.getBaseUrl(ServiceTarget::class)}/pro/v1/purchase/callback",
        orderId,
        transactionRef,
        appType
    )
}
