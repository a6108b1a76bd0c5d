package cab.tallano.core.data.model.ride_events

import cab.tallano.core.data.model.responses.CampaignModel

import com.google.gson.annotations.SerializedName

/**
 * This class is being used for getting campaigns from websocket data.
 * */
internal data class InRideBannerEvent(@SerializedName("campaigns") val campaigns: List<CampaignModel>?)
