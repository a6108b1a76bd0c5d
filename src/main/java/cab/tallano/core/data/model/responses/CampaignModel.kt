/*
 * Gson model of one campaign banner: id, image URL, an autoplay duration integer and CampaignMeta,
 * all declared non-null.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class CampaignModel(
    @SerializedName("id")
    val id: String,

    @SerializedName("image_url")
    val bannerUrl: String,

    @SerializedName("autoplay_duration")
    val durationBySecond: Int,

    @SerializedName("meta")
    val meta: CampaignMeta
)
