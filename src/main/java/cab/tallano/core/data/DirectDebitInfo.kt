/*
 * Carries a direct debit record read from JSON through the Gson field names and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: four strings, then one int.
 */
package cab.tallano.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DirectDebitInfo(
    @SerializedName("debit_id") val debitId: String,
    @SerializedName("open_in_browser_url") val openInBrowserUrlScheme: String,
    @SerializedName("pwa_back_url") val pwaBackUrlScheme: String,
    @SerializedName("pwa_redirect_url") val pwaUrl: String,
    @SerializedName("registered") val isRegistered: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(debitId)
        dest.writeString(openInBrowserUrlScheme)
        dest.writeString(pwaBackUrlScheme)
        dest.writeString(pwaUrl)
        // The Boolean goes into the parcel as an int, 1 for true and 0 for false; createFromParcel
        // turns any non-zero value back into true.
        dest.writeInt(if (isRegistered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DirectDebitInfo> {
        override fun createFromParcel(parcel: Parcel): DirectDebitInfo {
            // Reads the fields in the order writeToParcel wrote them. Each string is forced
            // non-null with !!, so a parcel holding a null string throws here.
            return DirectDebitInfo(
                debitId = parcel.readString()!!,
                openInBrowserUrlScheme = parcel.readString()!!,
                pwaBackUrlScheme = parcel.readString()!!,
                pwaUrl = parcel.readString()!!,
                isRegistered = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DirectDebitInfo?> {
            return arrayOfNulls(size)
        }
    }
}
