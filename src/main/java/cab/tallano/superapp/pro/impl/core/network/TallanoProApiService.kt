package cab.tallano.superapp.pro.impl.core.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import callback.CallbackResponse
import content.ContentResponse
import request.PurchaseRequest
import purchase.PurchaseResponse
import target.ServiceTarget
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface defining the Pro API service.
 */
@ServiceTarget
internal interface TallanoProApiService {
    /**
     * Fetches faq content for [TallanoProApiService].
     *
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("pro/v1/faq")
    suspend fun getFaq(): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches inRideContent content for [TallanoProApiService].
     *
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("pro/v1/in-ride/home")
    suspend fun getInRideContent(): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches home content for [TallanoProApiService].
     *
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("pro/v1/home")
    suspend fun getHomeContent(): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches history of purchased packages for [TallanoProApiService].
     *
     * @param page that will indicate the page id.
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("pro/v1/history")
    suspend fun getHistory(@Query("page") page: Int): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Register the purchase on [TallanoProApiService].
     *
     * @param purchaseRequest a request body for purchase api.
     * @return a [NetworkResult] containing either a successful [PurchaseResponse] or NetworkError.
     */
    @POST("pro/v1/purchase")
    suspend fun purchase(@Body purchaseRequest: PurchaseRequest): NetworkResult<NetworkErrorException, PurchaseResponse>

    /**
     * Register the inride purchase on [TallanoProApiService].
     *
     * @param purchaseRequest a request body for purchase api.
     * @return a [NetworkResult] containing either a successful [BaseResponse] or NetworkError.
     */
    @POST("pro/v1/in-ride/purchase")
    suspend fun inRidePurchase(@Body purchaseRequest: PurchaseRequest): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Complete the purchase on [TallanoProApiService] by sending transaction refId to backend.
     *
     * @param orderId refer to order id.
     * @param transactionRef refer to transaction refId.
     * @param appType refer to App Type ID.
     *
     * @return a [NetworkResult] containing either a successful [CallbackResponse] or NetworkError.
     */
    @POST("pro/v1/purchase/callback")
    suspend fun complete(
        @Query("order_id") orderId: String,
        @Query("transaction_ref") transactionRef: String,
        @Query("app_type") appType: String
    ): NetworkResult<NetworkErrorException, CallbackResponse>
}
