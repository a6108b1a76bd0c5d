package pickupsuggestion

/** A suggested pickup point near the picked origin. */
data class PickupSuggestion(val id: String, val lat: Double, val lng: Double, val title: String? = null)
