package cab.snapp.core.data.model.retention

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The app guide: a description of the guide and its pages. */
data class GuideResponse(
    @SerializedName("description") val description: String? = null,
    @SerializedName("guides") val guides: List<Guide>? = null,
) : BaseResponse()

/** A guide page: its title, a text under a heading, an animation, and the feedback question and reply. */
data class Guide(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("gif_url") val gifUrl: String?,
    @SerializedName("description_title") val descriptionTitle: String? = null,
    @SerializedName("descriptions") val descriptions: List<String>? = null,
    @SerializedName("feedback_title") val feedbackTitle: String? = null,
    @SerializedName("feedback_reply") val feedbackReply: String? = null,
)
