package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import network.NetworkRequestModel

/**
 * This data class contains ride friend's information
 *
 * @property name is the name of friend
 * @property isForFriend it is true if it is a ride for a friend, otherwise it is false
 * @property cellphone is ride friend's cellphone
 */
data class RideFriendInfoResponse(
    @SerializedName("name") val name: String,
    @SerializedName("is_for_friend") val isForFriend: Boolean = false,
    @SerializedName("cellphone") val cellphone: String
) : NetworkRequestModel(), Parcelable {

    /**
     * Write a parcelable string to the parcel
     *
     * @param dest is the given parcelable to write in
     * @param flags are used to implement write in parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(name)
        // The flag is written as 1 or 0. Any non-zero value reads back as true.
        dest.writeInt(if (isForFriend) 1 else 0)
        dest.writeString(cellphone)
    }

    /**
     * Describes the kinds of special objects contained in this parcelable
     *
     */
    override fun describeContents(): Int {
        // Zero, as no file descriptors are written.
        return 0
    }

    /**
     * It is used for generating objects from the parcel
     */
    class Creator : Parcelable.Creator<RideFriendInfoResponse> {
        override fun createFromParcel(parcel: Parcel): RideFriendInfoResponse {
            // Values are read in the order writeToParcel wrote them: name, flag, then cellphone.
            return RideFriendInfoResponse(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RideFriendInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * It is used for generating objects from the parcel
     *
     */
    companion object {

        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparceling
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RideFriendInfoResponse> = Creator()
    }
}
