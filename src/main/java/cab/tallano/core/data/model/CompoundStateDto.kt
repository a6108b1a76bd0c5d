/*
 * Title and active flag that Gson maps from title and is_active, parcelled as a string followed by
 * an int. createFromParcel reads them back in that same order, so a change to one side needs the
 * same change on the other.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompoundStateDto(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writes 1 for true and 0 for false; reading treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompoundStateDto> {
        override fun createFromParcel(parcel: Parcel): CompoundStateDto {
            return CompoundStateDto(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompoundStateDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompoundStateDto> = Creator()
    }
}
