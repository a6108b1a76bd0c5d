/*
 * Tip status response that Gson fills: the amount, whether the tip is eligible, and its payment
 * status.
 */
package cab.tallano.core.data.model.tipping

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import response.BaseResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, which relies on Status being Parcelable too.
 */
@Parcelize
data class TipsStatusInfo(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("is_eligible")
    val isEligible: Boolean,
    @SerializedName("status")
    val paymentStatus: Status,
) : BaseResponse(), Parcelable
