/*
 * Holds a title and an active flag that Gson maps from JSON, and parcels them as a string followed
 * by an int. Compound embeds these records inline in its own parcel.
 */
package cab.snapp.passenger.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompoundState(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("is_active")
    var isActive: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CompoundState> {
        override fun createFromParcel(parcel: Parcel): CompoundState {
            return CompoundState(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompoundState?> {
            return arrayOfNulls(size)
        }
    }
}
