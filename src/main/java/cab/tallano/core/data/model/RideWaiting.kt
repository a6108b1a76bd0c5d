/*
 * Holds a ride waiting charge as a key, a price and a text, filled by Gson and passed between
 * Android components as a Parcelable.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RideWaiting(
    @SerializedName("key") var key: String = "",
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("text") var text: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is key, then price, then text, and createFromParcel reads in that same order;
        // a mismatch would misread the double and the strings after it.
        dest.writeString(key)
        dest.writeDouble(price)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideWaiting> {
        override fun createFromParcel(parcel: Parcel): RideWaiting {
            return RideWaiting(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RideWaiting?> {
            return arrayOfNulls(size)
        }
    }
}
