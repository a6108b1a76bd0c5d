/*
 * Holds one scheduled ride as read from JSON under the given Gson field names, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, or every later value is read from the wrong position. Each
 * nullable price bound is written as an int flag, 0 for null and 1 for present, followed by the
 * long only when present.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleRideInfo(
    @SerializedName("id") val id: String,
    @SerializedName("start_timestamp") val startTimestamp: Long,
    @SerializedName("state") val state: Int,
    @SerializedName("formatted_start_time") val formattedStartTime: String,
    @SerializedName("price_estimation_failure_text") val notPredictedPriceText: String?,
    @SerializedName("estimated_price_lower_bound") val lowerBoundPrice: Long?,
    @SerializedName("estimated_price_upper_bound") val upperBoundPrice: Long?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleRideInfo> {
            // Reads in exactly the order writeToParcel writes; the !! throws if a null string
            // arrives for id or formattedStartTime.
            override fun createFromParcel(parcel: Parcel): ScheduleRideInfo = ScheduleRideInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<ScheduleRideInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * A state of 5 means paused and a state of 0 means ready; any other state makes both flags
     * false.
     */
    val isPaused: Boolean
        get() = state == 5

    val isReady: Boolean
        get() = state == 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(startTimestamp)
        dest.writeInt(state)
        dest.writeString(formattedStartTime)
        dest.writeString(notPredictedPriceText)
        // With a flag of 0, no long follows, so createFromParcel skips readLong for this bound and
        // yields null.
        if (lowerBoundPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lowerBoundPrice)
        }
        if (upperBoundPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(upperBoundPrice)
        }
    }
}
