package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param text this field is the text that will get displayed in a badge view
 * @param textColor the text color
 * @param backgroundColor the background color
 */
data class BadgeResponseDto(
    @SerializedName(value = "text") val text: String? = null,
    @SerializedName(value = "background_color") val backgroundColor: String?,
    @SerializedName(value = "text_color") val textColor: String?,
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Write order is text, background, then text color. This matches the constructor and
        // createFromParcel, not the order listed in the KDoc.
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BadgeResponseDto> {
        /**
         * All three fields are nullable, so these reads carry no null assertion.
         */
        override fun createFromParcel(parcel: Parcel): BadgeResponseDto = BadgeResponseDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BadgeResponseDto>(size)
    }
}
