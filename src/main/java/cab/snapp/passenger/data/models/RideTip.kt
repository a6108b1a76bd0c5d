/*
 * Wraps a single message string that Gson maps from the "message" key, and parcels it as just that
 * one string.
 */
package cab.snapp.passenger.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RideTip(
    @SerializedName("message")
    var message: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<RideTip> {
        override fun createFromParcel(parcel: Parcel): RideTip {
            // The non-null assertion throws if the parcel yields a null string, so a RideTip can
            // only be rebuilt from parcel data that holds a non-null message.
            return RideTip(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RideTip?> {
            return arrayOfNulls(size)
        }
    }
}
