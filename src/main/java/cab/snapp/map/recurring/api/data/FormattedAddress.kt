/*
 * Holds a latitude and longitude with an optional address text and details, using Gson field
 * names, kotlinx serialization, and Android parceling. writeToParcel writes the four fields in
 * declaration order, and CREATOR reads them back by position through the primary constructor. The
 * two sequences must therefore change together.
 */
package cab.snapp.map.recurring.api.data

import android.os.Parcel
import android.os.Parcelable
import cab.snapp.core.data.model.annotations.AdressRaw
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FormattedAddress(
    @JvmField
    @SerializedName("lat")
    val lat: Double = 0.0,
    @JvmField
    @SerializedName("lng")
    val lng: Double = 0.0,
    @AdressRaw
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    @SerializedName("details")
    val details: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(lat)
            writeDouble(lng)
            writeString(formattedAddress)
            writeString(details)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormattedAddress> {
            // The reads follow the write order of lat, lng, formattedAddress and details. A null
            // string written by writeString comes back as null from readString.
            override fun createFromParcel(parcel: Parcel): FormattedAddress {
                return FormattedAddress(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FormattedAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
