/*
 * Declares the HTTP endpoints the payment module uses for direct-debit, in-ride and gateway
 * payments, ride receipts and payment status, balance, transaction history, vouchers and saved
 * cards. Each suspend method returns a NetworkResult that holds either the parsed body or a
 * NetworkErrorException, so callers branch on the result instead of catching network exceptions.
 * Paths starting with v2 carry the payment and ride calls, while card management sits under v1.
 */
package cab.tallano.payment.impl.data.network

import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.requests.VoucherRequest
import cab.tallano.core.data.model.responses.RidePaymentStatusResponse
import cab.tallano.core.data.model.responses.VoucherResponse
import cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest
import cab.tallano.payment.api.data.model.paymentManagement.BalanceResponse
import payment.Card
import payment.DirectDebitPaymentRequest
import payment.GatewayPaymentRequest
import payment.InRidePaymentRequest
import cab.snapp.passenger.data_access_layer.network.responses.OnlinePaymentResponse
import transaction.TransactionHistoryResponse
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse
import timeout.Timeout
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal, so only code inside this module can call these endpoints directly.
 */
@ApiScope
internal interface PaymentApiService {
    /**
     * This is the only endpoint here with a Timeout annotation, set to a read value of 60 in
     * seconds.
     */
    @POST("v2/passenger/online-payment-direct")
    @Timeout(
        read = 60,
        unit = TimeUnit.SECONDS
    )
    /**
     * Success carries Unit, so the caller learns only whether the debit request went through, with
     * no response body.
     */
    suspend fun postDirectDebitPayment(@Body directDebitPaymentRequest: DirectDebitPaymentRequest): NetworkResult<NetworkErrorException, Unit>

    /**
     * Retrofit appends the provider as a query parameter.
     */
    @POST("v2/passenger/finance/inride/payment")
    suspend fun postInRideOnlinePayment(
        @Body inRidePaymentRequest: InRidePaymentRequest,
        @Query("provider") provider: String
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse>

    /**
     * As with the in-ride payment, the provider goes in the query.
     */
    @POST("v2/passenger/finance/online-payment")
    suspend fun postOnlinePayment(
        @Body gatewayPayment: GatewayPaymentRequest,
        @Query("provider") provider: String
    ): NetworkResult<NetworkErrorException, OnlinePaymentResponse>

    /**
     * Retrofit rejects a null Path value with an IllegalArgumentException when the request is
     * built, so callers must pass a non-null rideId despite the nullable type.
     */
    @GET("v2/passenger/ride/{rideId}/receipt")
    suspend fun getRideReceipt(
        @Path("rideId") rideId: String?,
    ): NetworkResult<NetworkErrorException, RideReceiptResponse>

    /**
     * Uses the same rideId path segment as the receipt call, with the same non-null requirement.
     */
    @GET("v2/passenger/ride/{rideId}/payment-status")
    suspend fun getRidePaymentStatus(@Path("rideId") rideId: String?): NetworkResult<NetworkErrorException, RidePaymentStatusResponse>

    /**
     * Balance is read with a POST so the query parameters can travel in the BalanceRequest body.
     */
    @POST("v2/passenger/balance")
    suspend fun getBalance(@Body balanceRequest: BalanceRequest): NetworkResult<NetworkErrorException, BalanceResponse>

    /**
     * Takes no parameters, so the request carries nothing beyond the path itself.
     */
    @GET("v2/passenger/finance/history")
    suspend fun getTransactionHistory(): NetworkResult<NetworkErrorException, TransactionHistoryResponse>

    /**
     * Pays with a voucher.
     *
     * @param voucherRequest the voucher to apply.
     */
    @PUT("v2/passenger/finance/voucher")
    suspend fun putBalyCardPayment(@Body voucherRequest: VoucherRequest): NetworkResult<NetworkErrorException, VoucherResponse>

    /**
     * api get cards
     */
    @GET("v1/passenger/cards")
    suspend fun getCards(): NetworkResult<NetworkErrorException, List<Card>>

    /**
     * api delete card by id
     * @param cardId
     */
    @DELETE("v1/passenger/cards/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String?): NetworkResult<NetworkErrorException, Unit>

    /**
     * api set card as default payment method by id
     * @param cardId
     */
    @POST("v1/passenger/cards/{cardId}/default")
    suspend fun setPaymentMethodDefault(@Path("cardId") cardId: String?): NetworkResult<NetworkErrorException, Unit>
}
