package cab.snapp.core.data.model.retention

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The app guide: its pages, each a title, a text and an animation. */
data class GuideResponse(
    @SerializedName("guides") val guides: List<Guide>? = null,
) : BaseResponse()

data class Guide(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("gif_url") val gifUrl: String?,
)
