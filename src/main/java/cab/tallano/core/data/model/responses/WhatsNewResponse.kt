package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The "what's new" part of an update config: a title and a text about the new version.
 */
class WhatsNewResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsNewResponse> = object : Parcelable.Creator<WhatsNewResponse> {
            override fun createFromParcel(parcel: Parcel) = WhatsNewResponse(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<WhatsNewResponse?> = arrayOfNulls(size)
        }
    }
}
