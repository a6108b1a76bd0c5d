/*
 * Holds a wallet-credit result read from JSON through Gson field names, and sorts its integer
 * status code into availability, sufficiency and whether a debt-payment prompt is needed. It is
 * Parcelable, so writeToParcel and ParcelCreator must keep the same field order. A leading int
 * flag records whether credit is present.
 */
package cab.tallano.payment.api.data.model.inRide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditWalletReceipt(
    @SerializedName("balance")
    val credit: Double? = 0.0,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("client_pay_debt_url")
    val payDebtDeeplink: String? = null,
    @SerializedName("more_info_url")
    val moreInfoUrl: String? = null,
    @SerializedName("register_message")
    val registerMessage: String? = null
) : Parcelable {
    /**
     * True for every status except UNAUTHORIZED (6), so ERROR (3) and CASH (5) also count as
     * available.
     */
    fun isAvailable(): Boolean {
        return status != UNAUTHORIZED
    }

    /**
     * Only statuses 1 and 4 pass; for example, status 2 gives false here and true in
     * shouldShowPayDebtModal.
     */
    fun isSufficient(): Boolean {
        return status == CREDIT_SUFFICIENT || status == DONE
    }

    fun shouldShowPayDebtModal(): Boolean {
        return status == CREDIT_INSUFFICIENT || status == UNPAID_CONTRACT
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Flag 0 means credit is null and no double follows; flag 1 means a double follows;
        // createFromParcel reads this flag before anything else.
        if (credit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(credit)
        }
        writeString(message)
        writeInt(status)
        writeString(payDebtDeeplink)
        writeString(moreInfoUrl)
        writeString(registerMessage)
    }

    class ParcelCreator : Parcelable.Creator<CreditWalletReceipt> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; reading a field out of order
         * would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): CreditWalletReceipt = with(parcel) {
            return CreditWalletReceipt(
                credit = if (readInt() == 0) {
                    null
                } else {
                    readDouble()
                },
                message = readString()!!,
                status = readInt(),
                payDebtDeeplink = readString(),
                moreInfoUrl = readString(),
                registerMessage = readString()
            )
        }

        override fun newArray(size: Int): Array<CreditWalletReceipt?> = arrayOfNulls(size)
    }

    companion object {
        const val CREDIT_SUFFICIENT: Int = 1
        const val CREDIT_INSUFFICIENT: Int = 2
        const val ERROR: Int = 3
        const val DONE: Int = 4
        const val CASH: Int = 5
        const val UNAUTHORIZED: Int = 6
        const val UNPAID_CONTRACT: Int = 7

        @JvmField
        val CREATOR: Parcelable.Creator<CreditWalletReceipt> = ParcelCreator()
    }
}
