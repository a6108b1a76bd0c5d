package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The passenger's badges (badge API v3): each badge and whether it is earned. */
data class UserBadgesResponseDTO(
    @SerializedName("badges") val badges: List<UserBadgeDTO>? = null,
) : BaseResponse()

data class UserBadgeDTO(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("is_earned") val isEarned: Boolean,
)
