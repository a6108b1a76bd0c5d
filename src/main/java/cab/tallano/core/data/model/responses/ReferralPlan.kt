package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** One way of earning with the referral code: what the friend and the passenger each get. */
data class ReferralPlan(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
)
