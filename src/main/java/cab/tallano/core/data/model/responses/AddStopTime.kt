/*
 * Holds the add-stop-time feature flag and its title and button texts, read by Gson from the
 * enabled, title and button keys, and written to and rebuilt from a Parcel.
 */
package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param isAddingStopTimeEnabled boolean value to indicate that feature disabled or enabled
 * @param msgTitle message title
 * @param buttonTitle button title
 */
data class AddStopTime(
    @SerializedName("enabled") val isAddingStopTimeEnabled: Boolean,
    @SerializedName("title") val msgTitle: String,
    @SerializedName("button") val buttonTitle: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0, and createFromParcel reads any nonzero int as
        // true.
        parcel.writeInt(if (isAddingStopTimeEnabled) 1 else 0)
        parcel.writeString(msgTitle)
        parcel.writeString(buttonTitle)
    }


    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddStopTime> {
        /**
         * Reads in writeToParcel's order, and the !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): AddStopTime = AddStopTime(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AddStopTime?> = arrayOfNulls(size)
    }
}
