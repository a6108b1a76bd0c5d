package referral

import com.google.gson.annotations.SerializedName

/** The passenger's referral: the code to share, the text that goes with it and how many joined with it. */
data class ReferralContent(
    @SerializedName("code") val code: String?,
    @SerializedName("share_text") val shareText: String?,
    @SerializedName("invited_count") val invitedCount: Int = 0,
    @SerializedName("reward_text") val rewardText: String? = null,
)

/** The super-app's referral card: title, text and the passenger's code. */
data class ReferralSuperAppContent(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("code") val code: String?,
)
