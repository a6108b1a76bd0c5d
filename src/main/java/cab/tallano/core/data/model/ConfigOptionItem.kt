/*
 * Option with a title, text and an optional value, mapped by Gson and parcelled as three strings
 * in the order title, text, value.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigOptionItem(
    @SerializedName("title")
    var title: String,
    @SerializedName("text")
    var text: String,
    @SerializedName("value")
    val value: String?
) : Parcelable {
    /**
     * The write order must match the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConfigOptionItem> {
        override fun createFromParcel(parcel: Parcel): ConfigOptionItem {
            // title and text are asserted non-null with !!, so a parcel holding null in either
            // slot throws NullPointerException on read; value may be null.
            return ConfigOptionItem(
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigOptionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigOptionItem> = Creator()
    }
}
