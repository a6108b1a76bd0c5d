package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

import response.BaseResponse

/**
 * ride payment status response
 *
 * @property status status of the response
 * @property text message of the response
 * @property paymentStatus status of payment
 * @property paymentType type of payment
 * @property paymentTitle title of payment type
 * @property icon icon of payment type
 */
data class RidePaymentStatusResponse(

    @SerializedName("status")
    val status: Int,

    @SerializedName("text")
    val text: String,

    @SerializedName("payment_status")
    val paymentStatus: Int? = 0,

    @SerializedName("payment_type")
    val paymentType: Int? = 0,

    @SerializedName("payment_title")
    val paymentTitle: String? = "",

    @SerializedName("icon")
    val icon: String? = ""
) : BaseResponse() {

    /**
     * ERROR and LOADING are negative, so they stay apart from the positive payment status values
     * below.
     */
    companion object {

        const val ERROR = -1

        const val LOADING = -2

        const val PAYMENT_STATUS_SUFFICIENT = 1

        const val PAYMENT_STATUS_INSUFFICIENT = 2

        const val PAYMENT_STATUS_FAILED = 3

        const val PAYMENT_STATUS_DONE = 4

        const val PAYMENT_STATUS_CASH = 5

        const val PAYMENT_STATUS_UNAUTHORIZED = 6

        const val PAYMENT_STATUS_UNPAID_CONTRACT = 7

        /**
         * Status 8 is skipped. That value is used below as a payment type.
         */
        const val PAYMENT_STATUS_INQUIRY_CONTRACT = 9

        const val PAYMENT_STATUS_DIRECT_DEBIT_PENDING = 10

        /**
         * This is compared with paymentType, not paymentStatus.
         */
        const val PAYMENT_TYPE_DIRECT_DEBIT = 8
    }
}
