/*
 * Holds two accessibility flags that Gson maps from the JSON keys hearing and mobility. They
 * travel through a Parcel as two ints in a fixed order: writeToParcel writes them, and the nested
 * Creator, exposed as CREATOR, reads them back.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Hearing and mobility impairment flags.
 */
data class AccessibilityImpairment(
    @SerializedName("hearing") val hearing: Boolean = false,
    @SerializedName("mobility") val mobility: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hearing) 1 else 0)
        parcel.writeInt(if (mobility) 1 else 0)
    }

    class Creator : Parcelable.Creator<AccessibilityImpairment> {
        /**
         * Reads in write order, hearing then mobility, and treats any nonzero int as true.
         */
        override fun createFromParcel(parcel: Parcel): AccessibilityImpairment {
            return AccessibilityImpairment(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccessibilityImpairment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessibilityImpairment> = Creator()
    }
}
