/*
 * A banner entry with image, description, action title and dark flag. Its custom Parceler also
 * carries the inherited BaseServicePresentation fields, since Parcelize on its own handles only
 * primary-constructor properties.
 */
package app.syribex.model

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceBanner(
    var imageUrl: String? = null,
    var description: String? = null,
    var actionTitle: String? = null,
    var isDark: Boolean = false
) : BaseServicePresentation() {
    /**
     * True only when description has at least one character; both null and "" give false.
     */
    fun hasBottomBar(): Boolean {
        return !description.isNullOrEmpty()
    }

    /**
     * Same rule as hasBottomBar, applied to actionTitle.
     */
    fun hasCta(): Boolean {
        return !actionTitle.isNullOrEmpty()
    }

    /** Writes the base fields after the banner's own, so they survive a bundle. */
    companion object : Parceler<ServiceBanner> {
        override fun ServiceBanner.write(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(description)
            parcel.writeString(actionTitle)
            parcel.writeInt(if (isDark) 1 else 0)
            parcel.writeInt(type)
            parcel.writeLong(id)
            parcel.writeString(trackId)
            parcel.writeString(icon)
            parcel.writeString(title)
            parcel.writeString(referralLink)
            parcel.writeParcelable(pwa, flags)
            parcel.writeInt(if (regular) 1 else 0)
            // writeValue records a type tag, so a null tintColor comes back as null rather than 0.
            parcel.writeValue(tintColor)
        }

        /**
         * Reads in write order: the four banner fields go through the constructor, then the base
         * fields are assigned inside apply.
         */
        override fun create(parcel: Parcel): ServiceBanner =
            ServiceBanner(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0).apply {
                type = parcel.readInt()
                id = parcel.readLong()
                trackId = parcel.readString()
                icon = parcel.readString()
                title = parcel.readString()
                referralLink = parcel.readString()
                // The PWA class loader lets readParcelable locate PWA's CREATOR.
                pwa = parcel.readParcelable(PWA::class.java.classLoader)
                regular = parcel.readInt() != 0
                tintColor = parcel.readValue(Int::class.java.classLoader) as Int?
            }
    }
}
