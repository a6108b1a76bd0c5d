/*
 * Describes an app update offer that Gson parses and that Android components pass as a Parcelable.
 * writeToParcel writes twelve fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so any field that is added or moved must change both. Nullable booleans
 * and the nested whats-new object are each written with a leading presence int.
 */
package cab.tallano.core.data.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateConfig(
    @SerializedName("force") val force: Boolean?,
    @SerializedName("header") val header: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("direct_url") val directUrl: String?,
    @SerializedName("auto_download_enabled") val autoDownloadEnabled: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("whats_new") val whatsNew: WhatsNewResponse?,
    @SerializedName("postupdate_illus_normal") val postUpdateIllusUrl: String?,
    @SerializedName("postupdate_changelog") val postUpdateChangelog: String?,
) : Parcelable {
    /**
     * Builds JSON-like text of the fields from force through whatsNew.
     */
    override fun toString(): String {
        return """
            "force": $force,
            "header": "$header",
            "image": "$image",
            "text": "$text",
            "direct_url": "$directUrl",
            "auto_download_enabled": "$autoDownloadEnabled",
            "url": "$url",
            "version": "$version"
            "hash": "$hash",
            "whatsNew": $whatsNew,
        """.trimIndent()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null force becomes a single int 0; true becomes 1 then 1, and false becomes 1 then 0.
        if (force == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (force) 1 else 0)
        }
        dest.writeString(header)
        dest.writeString(image)
        dest.writeString(text)
        dest.writeString(directUrl)
        if (autoDownloadEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (autoDownloadEnabled) 1 else 0)
        }
        dest.writeString(url)
        dest.writeString(version)
        dest.writeString(hash)
        // whatsNew writes its own fields after the 1 marker. The reader hands the parcel to
        // WhatsNewResponse.CREATOR at that point, so both must agree on the layout.
        if (whatsNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            whatsNew.writeToParcel(dest, flags)
        }
        dest.writeString(postUpdateIllusUrl)
        dest.writeString(postUpdateChangelog)
    }

    class Creator : Parcelable.Creator<UpdateConfig> {
        /**
         * Each readInt inside a nullable branch reads the second int only when the marker was
         * nonzero, which keeps later reads aligned. For example, markers 1 then 1 followed by the
         * header text yield force = true.
         */
        override fun createFromParcel(parcel: Parcel): UpdateConfig {
            return UpdateConfig(
                force = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                header = parcel.readString(),
                image = parcel.readString(),
                text = parcel.readString(),
                directUrl = parcel.readString(),
                autoDownloadEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                url = parcel.readString(),
                version = parcel.readString(),
                hash = parcel.readString(),
                whatsNew = if (parcel.readInt() == 0) null else WhatsNewResponse.CREATOR.createFromParcel(parcel),
                postUpdateIllusUrl = parcel.readString(),
                postUpdateChangelog = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateConfig> = Creator()
    }
}
