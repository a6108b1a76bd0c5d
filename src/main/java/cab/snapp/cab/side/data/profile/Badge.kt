/*
 * Holds one badge as read from JSON by the Gson field names and moves it between Android
 * components as a Parcelable. writeToParcel writes the six strings in constructor order, and
 * BadgeParcelCreator reads them back in that same order to rebuild the object.
 */
package cab.snapp.cab.side.data.profile

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Badge(

    @SerializedName("name")
    val name: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("background")
    val background: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("slug")
    val slug: String?
) : Parcelable {

    /**
     * Declared outside the constructor, so it is never parceled and not part of equals or
     * hashCode. It is null after a parcel round trip; transient, so the JSON converter skips it.
     */
    @Transient
    var iconDrawable: Drawable? = null

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the readString order in createFromParcel, or fields come back
     * shifted; a null field is written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(background)
        dest.writeString(icon)
        dest.writeString(slug)
    }

    class BadgeParcelCreator : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            return Badge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = BadgeParcelCreator()
    }
}
