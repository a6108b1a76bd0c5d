/*
 * Parcelable badge holding text, a background color, a text color and an integer type, with
 * default colors when none are given.
 */
package app.syribex.model

import android.os.Parcel
import android.os.Parcelable

data class Badge(
        var text: String? = null,
        var backgroundColor: String? = "#F0543C",
        var textColor: String? = "#FFFFFF",
        var type: Int = 1
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, so the two methods must
     * be changed together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            return Badge(parcel)
        }

        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }
}
