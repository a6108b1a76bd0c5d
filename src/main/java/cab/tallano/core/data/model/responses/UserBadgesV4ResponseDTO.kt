package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The passenger's badges (badge API v4): the v3 badges grouped, with the earned count. */
data class UserBadgesV4ResponseDTO(
    @SerializedName("earned_count") val earnedCount: Int = 0,
    @SerializedName("badges") val badges: List<UserBadgeDTO>? = null,
) : BaseResponse()
