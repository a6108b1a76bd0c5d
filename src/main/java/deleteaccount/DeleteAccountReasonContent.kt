package deleteaccount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the reason step shows for a reason that asks for more: its title, description and the
 * hint of its free text (or the title of its action cell), by the reason's [key].
 */
data class DeleteAccountReasonContent(
    @SerializedName("reason") val reason: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("hint") val hint: String?,
) : Serializable
