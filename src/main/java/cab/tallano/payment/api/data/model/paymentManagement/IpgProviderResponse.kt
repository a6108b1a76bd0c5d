/*
 * Payment-gateway provider entry decoded from JSON and carried between components as a Parcelable.
 * providerTitle builds a short label. For example, cardType "debit" with title "ABCD-1234" gives
 * "debit 1234", and a title shorter than four characters is used whole because the start index is
 * clamped to 0. The parcel format is mirrored between writeToParcel and
 * IpgProviderResponseCreator.
 */
package cab.tallano.payment.api.data.model.paymentManagement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class IpgProviderResponse(
    @SerializedName("provider")
    val provider: Int,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: ProviderType,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("is_default")
    val isDefault: Boolean = false
) : BaseResponse(), Parcelable {

    // Card type followed by the last four characters of the title, or the plain title without a card type.
    val providerTitle: String
        get() = cardType?.let { card ->
            val end = title.substring((title.length - 4).coerceAtLeast(0))
            "$card $end"
        } ?: title

    override fun describeContents(): Int {
        return 0
    }

    class IpgProviderResponseCreator : Parcelable.Creator<IpgProviderResponse> {
        override fun createFromParcel(parcel: Parcel): IpgProviderResponse = with(parcel) {
            // Arguments follow the write order, and an int other than 0 is read back as isDefault
            // true.
            return IpgProviderResponse(
                readInt(),
                readString(),
                readString()!!,
                ProviderType.valueOf(readString()!!),
                readString(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IpgProviderResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(provider)
        writeString(icon)
        writeString(title)
        // Stored by enum name and read back with ProviderType.valueOf, so the names must match on
        // both sides.
        writeString(type.name)
        writeString(cardType)
        // The Boolean is written as 1 or 0 and decoded by comparing the int with 0.
        writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpgProviderResponse> = IpgProviderResponseCreator()
    }
}
