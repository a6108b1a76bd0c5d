/*
 * Holds a frequent location with nullable coordinates, address, short name, score, distance and
 * order, using Gson field names, kotlinx serialization, and Android parceling. The getters replace
 * null with defaults: 0.0 for the coordinates, -1 for distance, and 0 for score and order.
 * writeToParcel puts an int flag before each nullable number, 0 for null or 1 followed by the
 * value. CREATOR reads the flags in the same sequence, so field order in both places must stay
 * aligned.
 */
package cab.snapp.map.recurring.api.data

import android.os.Parcel
import android.os.Parcelable
import cab.snapp.core.data.model.annotations.AdressRaw
import cab.snapp.core.data.model.annotations.Fullname
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FrequentPointModel(
    /**
     * longitude of location
     */
    @SerializedName("lng")
    private val lng: Double?,
    /**
     * latitude of location
     */
    @SerializedName("lat")
    private val lat: Double?,
    /**
     * address of location
     */
    @AdressRaw
    @SerializedName("address")
    val address: String?,
    /**
     * fullname of location
     */
    @Fullname
    @SerializedName("shortname")
    val shortName: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("order")
    val order: Int?
) : Parcelable {
    /**
     * get value of longitude of location
     */
    fun getLng(): Double = lng ?: 0.0

    /**
     * get value of latitude of location
     */
    fun getLat(): Double = lat ?: 0.0

    /**
     * get distance or a negative value
     */
    fun getDistance(): Int = distance ?: -1

    /**
     * get order or default 0
     */
    fun getOrder(): Int = order ?: 0

    /**
     * get score or default 0
     */
    fun getScore(): Int = score ?: 0

    /**
     * This prints the raw nullable fields, so a missing value shows as null instead of the default
     * the getter would return.
     */
    override fun toString(): String {
        return "FrequentPointModel{lng='$lng', lat=$lat, address=$address, shortName='$shortName', " +
            "score='$score', distance='$distance', order='$order'}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a null lng writes only 0, while an lng of 51.4 writes 1 and then 51.4. The
        // reader uses the flag to know whether a double follows.
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        // Strings need no flag because writeString accepts null directly.
        dest.writeString(address)
        dest.writeString(shortName)
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(score)
        }
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distance)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrequentPointModel> {
            override fun createFromParcel(parcel: Parcel): FrequentPointModel {
                // Constructor arguments are evaluated left to right. Each flag read is therefore
                // followed directly by its value read, in the order writeToParcel used.
                return FrequentPointModel(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FrequentPointModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
