package cab.tallano.superapp.pro.impl.core.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import callback.CallbackResponse
import content.ContentResponse
import request.PurchaseRequest
import purchase.PurchaseResponse
import target.ServiceTarget
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Interface defining the Pro API service.
 */
internal interface BalyNetworkTallanoProApiService {
    /**
     * Fetches faq content for [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("")
    suspend fun getFaq(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // This default is evaluated on every call that omits defaultHeaders, so the access
            // token is read at request time. With no authenticator or no token, the request is
            // sent with only the default headers and no Authorization entry.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches inRideContent content for [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("")
    suspend fun getInRideContent(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // put adds to the map returned by getDefaultHeaders, so that map must be mutable. A
            // caller passing its own map gets no token added by this block.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches home content for [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("")
    suspend fun getHomeContent(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // Passing defaultHeaders explicitly replaces this whole block. The caller's map is
            // sent as given and carries a bearer token only if it already holds one.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Fetches history of purchased packages for [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param page that will indicate the page id.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [ContentResponse] or NetworkError.
     */
    @GET("")
    suspend fun getHistory(
        @Url url: String,
        @Query("page", encoded = false) page: Int,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // Retrofit appends page to the full url as the page query parameter and
            // percent-encodes it because encoded is false. Only the headers take this token
            // default.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, ContentResponse>

    /**
     * Register the purchase on [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param purchaseRequest a request body for purchase api.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [PurchaseResponse] or NetworkError.
     */
    @POST("")
    suspend fun purchase(
        @Url url: String,
        @Body purchaseRequest: PurchaseRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // Purchase follows the same token rule, so a purchase sent while no token is available
            // goes out without an Authorization header.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, PurchaseResponse>

    /**
     * Register the inride purchase on [TallanoProApiService].
     *
     * @param url that points to full url of the API endpoint.
     * @param purchaseRequest a request body for purchase api.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     * @return a [NetworkResult] containing either a successful [BaseResponse] or NetworkError.
     */
    @POST("")
    suspend fun inRidePurchase(
        @Url url: String,
        @Body purchaseRequest: PurchaseRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // Unlike purchase, the result type here is BaseResponse rather than PurchaseResponse.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * Complete the purchase on [TallanoProApiService] by sending transaction refId to backend.
     *
     * @param url that points to full url of the API endpoint.
     * @param orderId refer to order id.
     * @param transactionRef refer to transaction refId.
     * @param appType refer to App Type ID.
     * @param defaultHeaders headers of the request; by default the service's default headers plus the bearer token when available.
     *
     * @return a [NetworkResult] containing either a successful [CallbackResponse] or NetworkError.
     */
    @POST("")
    suspend fun complete(
        @Url url: String,
        @Query("order_id", encoded = false) orderId: String,
        @Query("transaction_ref", encoded = false) transactionRef: String,
        @Query("app_type", encoded = false) appType: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ServiceTarget::class).apply {
            // orderId, transactionRef and appType travel in the query string, not a body. Retrofit
            // percent-encodes each of them because encoded is false.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        },
    ): NetworkResult<NetworkErrorException, CallbackResponse>
}
