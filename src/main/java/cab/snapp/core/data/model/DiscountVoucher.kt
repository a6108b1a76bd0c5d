/*
 * Defines a parcelable voucher with no fields of its own, built by passing 3 to the Voucher
 * constructor. Parceling writes one int, and reading consumes that int before returning a fresh
 * instance.
 */
package cab.snapp.core.data.model

import android.os.Parcel
import android.os.Parcelable
import cab.tallano.core.data.model.Voucher

class DiscountVoucher : Voucher(3) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<DiscountVoucher> {
        override fun createFromParcel(parcel: Parcel): DiscountVoucher {
            // This int must be read so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return DiscountVoucher()
        }

        override fun newArray(size: Int): Array<DiscountVoucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountVoucher> = Creator()
    }
}
