/*
 * Declares the Retrofit interface for the payment calls. Every method takes a complete request URL
 * through @Url rather than a path in its HTTP annotation, so the caller picks the address. Each
 * method also takes an optional header map whose default is computed from HeaderProvider when the
 * call is made. Each returns a NetworkResult that holds either a NetworkErrorException or the
 * decoded body. Callers build the URL first and normally leave the headers to the default, because
 * passing any map skips the default entirely, bearer token included.
 */
package cab.tallano.payment.impl.data.network

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.tallano.core.data.model.requests.VoucherRequest
import cab.tallano.core.data.model.responses.RidePaymentStatusResponse
import cab.tallano.core.data.model.responses.VoucherResponse
import cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest
import cab.tallano.payment.api.data.model.paymentManagement.BalanceResponse

import scope.ApiScope
import networkconfig.HeaderProvider
import payment.Card
import payment.DirectDebitPaymentRequest
import payment.GatewayPaymentRequest
import payment.InRidePaymentRequest
import cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse
import timeout.Timeout
import transaction.TransactionHistoryResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse

import java.util.concurrent.TimeUnit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

// Each call defaults to the scope's headers plus a bearer token when one is available.
interface BalyNetworkPaymentApiService {

    @PUT
    suspend fun putBalyCardPayment(
        @Url url: String,
        @Body voucherRequest: VoucherRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // Kotlin evaluates this default on each call that omits the argument, so the token is
            // read at that moment. If tokenAuthenticator or its accessToken is null, the put is
            // skipped and the request has no Authorization header. The map from getDefaultHeaders
            // must be mutable for put to compile.
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, VoucherResponse>

    @GET
    suspend fun getRidePaymentStatus(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, RidePaymentStatusResponse>

    /**
     * The provider argument becomes a query parameter appended to the given URL. Because encoded =
     * false, Retrofit percent-encodes reserved characters in its value.
     */
    @POST
    suspend fun postInRideOnlinePayment(
        @Url url: String,
        @Body inRidePaymentRequest: InRidePaymentRequest,
        @Query(value = "provider", encoded = false) provider: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse>

    @POST
    suspend fun postOnlinePayment(
        @Url url: String,
        @Body gatewayPayment: GatewayPaymentRequest,
        @Query(value = "provider", encoded = false) provider: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse>

    /**
     * Despite its name, this is a POST that carries a BalanceRequest body, so callers must supply
     * that body.
     */
    @POST
    suspend fun getBalance(
        @Url url: String,
        @Body balanceRequest: BalanceRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, BalanceResponse>

    @GET
    suspend fun getTransactionHistory(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, TransactionHistoryResponse>

    /**
     * The result type is a bare List<Card>, so the response body must decode directly to a list
     * rather than to a wrapping object.
     */
    @GET
    suspend fun getCards(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, List<Card>>

    /**
     * Sends no body, so the URL alone identifies the card. Success yields Unit.
     */
    @POST
    suspend fun setPaymentMethodDefault(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, Unit>

    @DELETE
    suspend fun deleteCard(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, Unit>

    @GET
    suspend fun getRideReceipt(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, RideReceiptResponse>

    /**
     * This is the only method here with a Timeout annotation. It asks for a 60-second read limit
     * with write = -1 and is otherwise declared like the other calls.
     */
    @POST
    @Timeout(read = 60, unit = TimeUnit.SECONDS, write = -1)
    suspend fun postDirectDebitPayment(
        @Url url: String,
        @Body directDebitPaymentRequest: DirectDebitPaymentRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): NetworkResult<NetworkErrorException, Unit>
}
