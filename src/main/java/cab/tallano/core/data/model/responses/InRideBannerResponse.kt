/*
 * Gson response holding the campaign list read from the "campaigns" JSON key.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class InRideBannerResponse(
    @SerializedName("campaigns") val campaigns: List<CampaignModel>
) : BaseResponse()
