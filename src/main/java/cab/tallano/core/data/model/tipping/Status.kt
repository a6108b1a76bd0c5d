/*
 * Payment status of a tip, with a numeric value and Parcelable so it can pass between Android
 * components.
 */
package cab.tallano.core.data.model.tipping

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Status(val value: Int) : Parcelable {
    /**
     * Gson reads the code "0" as this constant, so the code and value must stay aligned.
     */
    @SerializedName("0")
    NOT_EXIST(0),

    @SerializedName("1")
    PENDING(1),

    @SerializedName("2")
    PAID(2),

    @SerializedName("3")
    FAILED(3),

    @SerializedName("4")
    REVERTED(4),

    @SerializedName("5")
    INSUFFICIENT_PAID(5),
    ;
}
