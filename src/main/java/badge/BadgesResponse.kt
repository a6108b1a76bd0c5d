package badge

import cab.snapp.cab.side.data.profile.Badge
import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The passenger's rating by the drivers (null before any) and the badges earned. */
data class BadgesResponse(
    @SerializedName("rate") val rate: Double?,
    @SerializedName("badges") val badges: List<Badge>?,
) : BaseResponse()
