package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id active schedule ride identifier
 * @param waitingPageTitle active schedule ride waiting page title
 * @param waitingPageDescription active schedule ride waiting page description
 * @param waitingPagePickupTime active schedule ride waiting page pickup time
 * @param pickupTime active schedule ride pickup time
 */
data class ActiveScheduleRide(
    @SerializedName(value = "id") val id: Long,
    @SerializedName(value = "waiting_page_title") val waitingPageTitle: String,
    @SerializedName(value = "waiting_page_description") val waitingPageDescription: String,
    @SerializedName(value = "waiting_page_pickup_time") val waitingPagePickupTime: String,
    @SerializedName(value = "pickup_time") val pickupTime: String?,
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Parcel values are read back by position, so this write order must match the constructor
        // argument order in createFromParcel exactly.
        parcel.writeLong(id)
        parcel.writeString(waitingPageTitle)
        parcel.writeString(waitingPageDescription)
        parcel.writeString(waitingPagePickupTime)
        parcel.writeString(pickupTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveScheduleRide> {
        override fun createFromParcel(parcel: Parcel): ActiveScheduleRide {
            // The three required strings are asserted with !!, so a null read for any of them
            // throws here. Only pickupTime may come back null.
            return ActiveScheduleRide(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActiveScheduleRide?> {
            return arrayOfNulls(size)
        }
    }
}
