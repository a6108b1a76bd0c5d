/*
 * Holds a compound record that Gson fills from the JSON keys named in the annotations, and that
 * can be flattened into an Android Parcel and rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must walk the same sequence: five nullable strings, a string list, then
 * the optional details list. Each details entry is written and read by CompoundState's own parcel
 * code, inline in the same parcel.
 */
package cab.snapp.passenger.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Compound(
    @SerializedName("promotion_code")
    var promotionCode: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("extra_title")
    var extraTitle: String? = null,

    @SerializedName("time_to_use")
    var usableTime: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("service_types")
    var serviceTypes: List<String>? = null,

    @SerializedName("compound_details")
    var compoundDetails: List<CompoundState>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in exactly the order createFromParcel reads them. Reordering, adding or
     * dropping a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionCode)
        parcel.writeString(title)
        parcel.writeString(extraTitle)
        parcel.writeString(usableTime)
        parcel.writeString(content)
        parcel.writeStringList(serviceTypes)
        // A leading 0/1 flag marks whether the details list is present, followed by its size
        compoundDetails.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (state in it) {
                    // Entries follow one another with no per-item marker, so the reader relies on
                    // the size written just above to know how many CompoundState records to
                    // consume.
                    state.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Compound> {
        override fun createFromParcel(parcel: Parcel): Compound {
            return Compound(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    // Flag 0 restores null rather than an empty list, so null and empty stay
                    // distinct. For example, an empty list writes 1 then 0 and reads back as an
                    // empty ArrayList.
                    null
                } else {
                    val readInt = parcel.readInt()
                    ArrayList<CompoundState>(readInt).also {
                        for (i in 0 until readInt) {
                            // Each call consumes one string and one int, matching
                            // CompoundState.writeToParcel, which leaves the parcel positioned at
                            // the next entry.
                            val createFromParcel = CompoundState.CREATOR.createFromParcel(parcel)
                            it.add(createFromParcel)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Compound?> {
            return arrayOfNulls(size)
        }
    }
}
