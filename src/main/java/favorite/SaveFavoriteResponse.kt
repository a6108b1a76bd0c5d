package favorite

import com.google.gson.annotations.SerializedName

/** The saved place's new id and the server's message. */
data class SaveFavoriteResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("message") val message: String? = null,
)
