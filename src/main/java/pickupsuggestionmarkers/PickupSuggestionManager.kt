/*
 * Puts pickup suggestions on one map as markers keyed pickup: plus the suggestion id. A selection
 * overwrites the shown marker of that suggestion, and removal clears it.
 */
package pickupsuggestionmarkers

import android.content.Context
import mapmodule.MapModule
import pickupsuggestion.PickupSuggestion

/** Draws the suggested pickup points and selects one. */
class PickupSuggestionManager(private val context: Context, private val mapId: Int) {
    private val markers get() = MapModule.getInstance().markers(mapId)

    fun selectPickupSuggestion(suggestion: PickupSuggestion, onSelected: () -> Unit) {
        markers["pickup:" + suggestion.id] = MapModule.Marker("pickup-selected", suggestion.lat, suggestion.lng, label = suggestion.title)
        // Called after the selected marker is in place.
        onSelected()
    }

    /**
     * Collapsed and expanded views differ only in the marker kind passed to show.
     */
    fun showCollapsedPickupSuggestionMarkers(suggestions: List<PickupSuggestion>, zoomLevel: Float?) = show(suggestions, "pickup")

    fun showExpandedPickupSuggestionMarkers(suggestions: List<PickupSuggestion>, zoomLevel: Float?) = show(suggestions, "pickup-expanded")

    private fun show(suggestions: List<PickupSuggestion>, kind: String) {
        suggestions.forEach { markers["pickup:" + it.id] = MapModule.Marker(kind, it.lat, it.lng, label = it.title) }
    }

    fun removePickupSuggestionMarkers(suggestions: List<PickupSuggestion>) {
        suggestions.forEach { markers.remove("pickup:" + it.id) }
    }
}
