package campaign

/** A campaign shown as a marker on the map; in-ride suggested ones stay shown during the ride. */
data class MapCampaign(val id: String, val lat: Double, val lng: Double, val inRideSuggested: Boolean = false)
