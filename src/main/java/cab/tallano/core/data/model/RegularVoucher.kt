/*
 * Defines the voucher kind passed as 1 to Voucher, with optional club text that only Gson sets.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegularVoucher : Voucher(1) {
    @SerializedName("club_purchased_voucher_text") var clubPurchasedVoucherText: String? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single 1 is written here, and clubPurchasedVoucherText is not. A copy rebuilt by
     * CREATOR therefore has null text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RegularVoucher> {
        override fun createFromParcel(parcel: Parcel): RegularVoucher {
            // Consumes the int written by writeToParcel so the parcel position matches.
            parcel.readInt()
            return RegularVoucher()
        }

        override fun newArray(size: Int): Array<RegularVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
