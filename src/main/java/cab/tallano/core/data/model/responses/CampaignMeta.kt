/*
 * Gson model carrying a campaign's click URL, read from the JSON key click.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class CampaignMeta(
    @SerializedName("click")
    val clickUrl: String
)
