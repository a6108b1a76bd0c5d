/*
 * Wraps one integer status that Gson reads from the key status, and carries it through a Parcel as
 * a single int. The nested Creator, exposed as CREATOR, rebuilds the object by reading that int
 * back.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeDestinationInfo(
    @SerializedName("status")
    var status: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChangeDestinationInfo> {
        override fun createFromParcel(parcel: Parcel): ChangeDestinationInfo {
            return ChangeDestinationInfo(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChangeDestinationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDestinationInfo> = Creator()
    }
}
