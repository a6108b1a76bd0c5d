/*
 * Voucher subtype built with the argument 2, whose compound_details list Gson can fill through
 * reflection even though the setter is private. Its parcel form is a single int, which
 * createFromParcel reads and discards before returning a new instance.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CompoundVoucher : Voucher(2) {
    @SerializedName("compound_details")
    var compoundDetails: List<CompoundStateDto>? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompoundVoucher> {
        override fun createFromParcel(parcel: Parcel): CompoundVoucher {
            // Consumes the int written by writeToParcel so the parcel position stays aligned.
            parcel.readInt()
            return CompoundVoucher()
        }

        override fun newArray(size: Int): Array<CompoundVoucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompoundVoucher> = Creator()
    }
}
