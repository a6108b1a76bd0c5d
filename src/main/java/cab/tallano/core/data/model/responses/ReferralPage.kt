package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** The super-app's referral page: its title and text and the passenger's code to share. */
data class ReferralPage(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("code") val code: String?,
)
