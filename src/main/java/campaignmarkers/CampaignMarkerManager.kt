package campaignmarkers

import android.content.Context
import campaign.MapCampaign
import mapmodule.MapModule

/** Puts the map campaigns on a map as markers. */
class CampaignMarkerManager(private val context: Context, private val mapId: Int) {
    private val markers get() = MapModule.getInstance().markers(mapId)

    fun addMapCampaignMarkers(campaigns: List<MapCampaign>, sizePx: Int?, color: Int) {
        campaigns.forEach { markers["campaign:" + it.id] = MapModule.Marker("campaign", it.lat, it.lng) }
    }

    /** Hides every campaign marker but those suggested in the ride. */
    fun onlyShowInRideSuggestedMarker(campaigns: List<MapCampaign>) {
        campaigns.forEach { markers["campaign:" + it.id]?.visible = it.inRideSuggested }
    }
}
