/*
 * Adapts the URL-taking interface to PaymentApiService by fixing each endpoint's path in one
 * place. On every call, each method reads the base URL from HeaderProvider for ApiScope and joins
 * it with a literal path through buildUrl. It then fills any {rideId} or {cardId} placeholder with
 * String.replace and forwards the result, with the same body and provider arguments, to the
 * wrapped service. No header map is ever passed, so the interface's default headers and bearer
 * token apply to every request.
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
import web.buildUrl
import transaction.TransactionHistoryResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse

import java.util.concurrent.TimeUnit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * internal is the only dependency. Each method is a single forward to it, so this class keeps no
 * other state.
 */
internal class BalyNetworkPaymentApiServiceImp(private val internal: BalyNetworkPaymentApiService) : PaymentApiService {

    @PUT
    override suspend fun putBalyCardPayment(@Body voucherRequest: VoucherRequest): NetworkResult<NetworkErrorException, VoucherResponse> {
        val path = "/v2/passenger/finance/voucher"
        // The base URL is fetched on every call rather than cached here.
        return internal.putBalyCardPayment(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path), voucherRequest)
    }

    @GET
    override suspend fun getRidePaymentStatus(@Path(value = "rideId", encoded = false) rideId: String?): NetworkResult<NetworkErrorException, RidePaymentStatusResponse> {
        val path = "/v2/passenger/ride/{rideId}/payment-status"
        // The placeholder is replaced after the full URL is built, and the value is not escaped,
        // so rideId goes in as raw text. A null rideId becomes the string "null", giving base +
        // /v2/passenger/ride/null/payment-status. This code does the substitution itself rather
        // than relying on the @Path annotation.
        return internal.getRidePaymentStatus(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path).replace("{rideId}", rideId.toString()))
    }

    @POST
    override suspend fun postInRideOnlinePayment(
        @Body inRidePaymentRequest: InRidePaymentRequest,
        @Query(value = "provider", encoded = false) provider: String,
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse> {
        val path = "/v2/passenger/finance/inride/payment"
        // provider is forwarded untouched, and the interface adds it as a query parameter. For
        // example, the request goes to base + /v2/passenger/finance/inride/payment?provider=X.
        return internal.postInRideOnlinePayment(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path), inRidePaymentRequest, provider)
    }

    @POST
    override suspend fun postOnlinePayment(
        @Body gatewayPayment: GatewayPaymentRequest,
        @Query(value = "provider", encoded = false) provider: String,
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse> {
        val path = "/v2/passenger/finance/online-payment"
        return internal.postOnlinePayment(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path), gatewayPayment, provider)
    }

    @POST
    override suspend fun getBalance(@Body balanceRequest: BalanceRequest): NetworkResult<NetworkErrorException, BalanceResponse> {
        val path = "/v2/passenger/balance"
        return internal.getBalance(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path), balanceRequest)
    }

    @GET
    override suspend fun getTransactionHistory(): NetworkResult<NetworkErrorException, TransactionHistoryResponse> {
        val path = "/v2/passenger/finance/history"
        return internal.getTransactionHistory(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path))
    }

    @GET
    override suspend fun getCards(): NetworkResult<NetworkErrorException, List<Card>> {
        val path = "/v1/passenger/cards"
        // The card endpoints use the v1 prefix, while the other endpoints here use v2.
        return internal.getCards(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path))
    }

    @POST
    override suspend fun setPaymentMethodDefault(@Path(value = "cardId", encoded = false) cardId: String?): NetworkResult<NetworkErrorException, Unit> {
        val path = "/v1/passenger/cards/{cardId}/default"
        // cardId is substituted the same raw way as rideId. A cardId of "42" gives base +
        // /v1/passenger/cards/42/default, and null gives …/cards/null/default.
        return internal.setPaymentMethodDefault(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path).replace("{cardId}", cardId.toString()))
    }

    @DELETE
    override suspend fun deleteCard(@Path(value = "cardId", encoded = false) cardId: String?): NetworkResult<NetworkErrorException, Unit> {
        val path = "/v1/passenger/cards/{cardId}"
        // This is the same URL as setPaymentMethodDefault without the /default suffix. The
        // interface's DELETE verb selects the action.
        return internal.deleteCard(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path).replace("{cardId}", cardId.toString()))
    }

    @GET
    override suspend fun getRideReceipt(@Path(value = "rideId", encoded = false) rideId: String?): NetworkResult<NetworkErrorException, RideReceiptResponse> {
        val path = "/v2/passenger/ride/{rideId}/receipt"
        return internal.getRideReceipt(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path).replace("{rideId}", rideId.toString()))
    }

    @Timeout(read = 60, unit = TimeUnit.SECONDS, write = -1)
    @POST
    override suspend fun postDirectDebitPayment(@Body directDebitPaymentRequest: DirectDebitPaymentRequest): NetworkResult<NetworkErrorException, Unit> {
        val path = "/v2/passenger/online-payment-direct"
        // This path has no /finance segment, unlike postOnlinePayment. The body is forwarded
        // unchanged, and success carries Unit.
        return internal.postDirectDebitPayment(buildUrl(HeaderProvider.getBaseUrl(ApiScope::class), path), directDebitPaymentRequest)
    }
}
