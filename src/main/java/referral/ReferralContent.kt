package referral

import com.google.gson.annotations.SerializedName

/** The passenger's referral: the code to share, the text that goes with it and how many joined with it. */
data class ReferralContent(
    @SerializedName("code") val code: String?,
    @SerializedName("share_text") val shareText: String?,
    @SerializedName("invited_count") val invitedCount: Int = 0,
    @SerializedName("reward_text") val rewardText: String? = null,
)
