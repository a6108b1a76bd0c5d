/*
 * Holds a ride tip that Gson fills from JSON by the serialized names, and lets Android pass it
 * between components as a Parcelable. The fields are written and read back in one fixed order.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RideTip(
    @SerializedName("message") var message: String,
    @SerializedName("message_v2") var messageV2: String,
    @SerializedName("cta_action_type") var ctaActionType: String,
    @SerializedName("cta_text") var ctaText: String,
    @SerializedName("version") var version: Int,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, because a mismatch would
        // silently swap the string values.
        dest.writeString(message)
        dest.writeString(messageV2)
        dest.writeString(ctaActionType)
        dest.writeString(ctaText)
        dest.writeInt(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideTip> {
        override fun createFromParcel(parcel: Parcel): RideTip {
            return RideTip(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RideTip?> {
            return arrayOfNulls(size)
        }
    }
}
