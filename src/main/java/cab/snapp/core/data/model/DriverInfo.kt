/*
 * Carries a driver's profile fields, which Gson fills from snake_case keys, and passes them
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * the same field order: four strings, then an impairment flag with an optional impairment, then
 * three strings. A field added, removed or reordered in one must be mirrored in the other, or
 * later reads shift into the wrong properties.
 */
package cab.snapp.core.data.model

import android.os.Parcel
import android.os.Parcelable

import cab.snapp.core.data.model.annotations.Cellphone
import cab.tallano.core.data.model.AccessibilityImpairment
import cab.snapp.core.data.model.annotations.Fullname
import cab.snapp.core.data.model.annotations.Image
import cab.snapp.core.data.model.annotations.Vehicle

import com.google.gson.annotations.SerializedName

data class DriverInfo(
    @field:SerializedName("driver_name")
    @field:Fullname
    val name: String? = null,
    @field:SerializedName("cellphone")
    @field:Cellphone
    val cellphone: String? = null,
    @field:SerializedName("image_url")
    @field:Image
    @JvmField
    var imageUrl: String? = null,
    @field:SerializedName("vehicle_model")
    @field:Vehicle
    @JvmField
    var vehicleModel: String? = null,
    @field:SerializedName("impairments")
    val impairment: AccessibilityImpairment? = null,
    @field:SerializedName("real_cellphone")
    @field:Cellphone
    val realCellphone: String? = null,
    @field:SerializedName("vehicle_color_hex")
    val colorHexCode: String? = null,
    @field:SerializedName("plate_number_url")
    var plateNumberUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any string field may be null, because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cellphone)
        parcel.writeString(imageUrl)
        parcel.writeString(vehicleModel)
        // A leading 0/1 flag marks whether the impairment follows
        if (impairment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This delegates to the impairment's own writeToParcel, and createFromParcel reads the
            // same bytes back through AccessibilityImpairment.CREATOR.
            impairment.writeToParcel(parcel, flags)
        }
        parcel.writeString(realCellphone)
        parcel.writeString(colorHexCode)
        parcel.writeString(plateNumberUrl)
    }

    class Creator : Parcelable.Creator<DriverInfo> {
        override fun createFromParcel(parcelIn: Parcel): DriverInfo {
            // Arguments are read by position in constructor order. The fifth argument reads the
            // flag first and builds an impairment only when the flag is not 0.
            return DriverInfo(
                parcelIn.readString(),
                parcelIn.readString(),
                parcelIn.readString(),
                parcelIn.readString(),
                if (parcelIn.readInt() == 0) null else AccessibilityImpairment.CREATOR.createFromParcel(
                    parcelIn
                ),
                parcelIn.readString(),
                parcelIn.readString(),
                parcelIn.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, used when an array of these is
         * unparceled.
         */
        override fun newArray(size: Int): Array<DriverInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverInfo> = Creator()
    }
}
