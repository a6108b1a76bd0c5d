/*
 * Holds a config reply parsed by Gson so it can travel in an Android Parcel. writeToParcel and
 * Creator must stay in step: a long, a nullable string, then a presence int followed, when it is
 * 1, by the boolean as an int.
 */
package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuperappConfigResponse(

    @SerializedName("hod_hod_ping_interval")
    var hodhodInterval: Long = 0,
    @SerializedName("metrics_url")
    var metricsUrl: String? = null,

    @SerializedName("new_homepage")
    var isNewSuperApp: Boolean? = null,

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(hodhodInterval)
        dest.writeString(metricsUrl)
        // Parcel has no nullable boolean, so null is written as a single 0 and true as 1 then 1.
        if (isNewSuperApp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNewSuperApp!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuperappConfigResponse> {
        /**
         * Reads fields in the order they were written; for example, ints 1 then 0 give false, and
         * a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): SuperappConfigResponse {
            return SuperappConfigResponse(
                hodhodInterval = parcel.readLong(),
                metricsUrl = parcel.readString(),
                isNewSuperApp = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SuperappConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperappConfigResponse> = Creator()
    }
}
