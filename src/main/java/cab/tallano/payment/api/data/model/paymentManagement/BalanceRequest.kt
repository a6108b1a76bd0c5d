/*
 * Request model that tells the server where a balance lookup comes from; Gson writes the chosen
 * Place under the "place" key. Place is itself Parcelable and is stored by its constant name.
 */
package cab.tallano.payment.api.data.model.paymentManagement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import network.NetworkRequestModel

data class BalanceRequest(
    @SerializedName("place")
    val place: Place
) : NetworkRequestModel() {

    enum class Place(val value: String) : Parcelable {
        JEK_TOPUP("jek-topup"),

        SIDE_MENU_TOPUP("sidemenu-topup"),

        DIRECT_DEBIT_TOPUP("direct-debit-topup");

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name rather than value, so the reader can rebuild the constant
            // with valueOf.
            dest.writeString(name)
        }

        class PlaceCreator : Parcelable.Creator<Place> {
            override fun createFromParcel(parcel: Parcel): Place {
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // for example after a constant is renamed.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Place?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Place> = PlaceCreator()
        }
    }
}
