/*
 * Holds a badge's text and its two colours, all nullable, either copied from a network DTO or
 * rebuilt from a Parcel. The three strings are written and read in the same fixed order: text,
 * then background colour, then text colour. Changing the order on only one side would put each
 * value into the wrong field.
 */
package cab.snapp.retention.promotionCenter.impl.data

import android.os.Parcel
import android.os.Parcelable
import cab.tallano.core.data.model.responses.BadgeResponseDto

data class BadgeResponse(
    val text: String?,
    val backgroundColor: String?,
    val textColor: String?,
) : Parcelable {
    constructor(dto: BadgeResponseDto) : this(
        dto.text,
        dto.backgroundColor,
        dto.textColor,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(backgroundColor)
            writeString(textColor)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field every
     * Parcelable must expose.
     */
    companion object CREATOR : Parcelable.Creator<BadgeResponse> {
        override fun createFromParcel(parcel: Parcel): BadgeResponse {
            return BadgeResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BadgeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
