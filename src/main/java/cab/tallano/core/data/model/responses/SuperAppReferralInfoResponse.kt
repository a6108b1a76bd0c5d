/*
 * Gson model for the referral info reply, holding an optional list of plans and an optional page
 * description.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

data class SuperAppReferralInfoResponse(
    @SerializedName("referral_plans") val referralPlans: List<ReferralPlan>?,
    @SerializedName("referral_page") val referralPage: ReferralPage?
) : BaseResponse()
