/*
 * Carries one changelog entry of key and description, and implements Parcelable by hand so it can
 * travel in Android parcels. writeToParcel and CREATOR must use the same order: key first, then
 * description.
 */
package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangelogElementResponse(

    @SerializedName("key")
    val key: String,

    @SerializedName("description")
    val description: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        // Returns 0 because the entry holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangelogElementResponse> = object : Parcelable.Creator<ChangelogElementResponse> {
            override fun createFromParcel(parcel: Parcel): ChangelogElementResponse {
                // readString can return null, so a parcel missing either string throws here.
                return ChangelogElementResponse(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChangelogElementResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
