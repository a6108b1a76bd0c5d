/*
 * Holds one report reason with its display text and flags, and carries it between Android
 * components through Parcelable. writeToParcel and the private Parcel constructor must keep the
 * same field order: index, title, subtitle, then the two booleans as ints. The hand-written
 * equals, hashCode and toString compare and print the same five fields a data class would.
 */
package cab.tallano.chat.impl.inride.data.models

import android.os.Parcel
import android.os.Parcelable

data class ReportReason(
    val index: Int,
    val title: String,
    val subtitle: String = "",
    val descriptionRequired: Boolean = false,
    val submitted: Boolean = false,
) : Parcelable {

    override fun toString(): String {
        return "ReportReason(index=$index, title=$title, subtitle=$subtitle, descriptionRequired=$descriptionRequired, submitted=$submitted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReason) return false

        if (index != other.index) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (descriptionRequired != other.descriptionRequired) return false
        if (submitted != other.submitted) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from index and folds in each field with multiplier 31, matching the fields that
        // equals checks.
        var result = index
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + descriptionRequired.hashCode()
        result = 31 * result + submitted.hashCode()
        return result
    }

    /**
     * Booleans come back true for any nonzero int; readString results are asserted non-null, which
     * holds because writeToParcel only writes non-null strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(if (descriptionRequired) 1 else 0)
        dest.writeInt(if (submitted) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReportReason> =
            object : Parcelable.Creator<ReportReason> {
                override fun createFromParcel(parcel: Parcel) = ReportReason(parcel)

                override fun newArray(size: Int): Array<ReportReason?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
