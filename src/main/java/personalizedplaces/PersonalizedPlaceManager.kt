/*
 * Puts personalized places on one map as markers keyed by place id. Showing, selecting and
 * removing a place all act on the same entry, so a later call replaces an earlier one.
 */
package personalizedplaces

import android.content.Context
import cab.snapp.map.personalized_places.api.domain.PersonalizedPlace
import mapmodule.MapModule

/** Draws the passenger's favorites and frequent points on a map and selects one. */
class PersonalizedPlaceManager(private val context: Context, private val mapId: Int) {
    /**
     * Read from MapModule on every access, for this manager's map id.
     */
    private val markers get() = MapModule.getInstance().markers(mapId)

    /** Marks the favorite selected and hands its name to the label of the pin. */
    fun selectFavoriteLocation(place: PersonalizedPlace.Favorite, type: PersonalizedPlace.SelectionType, onLabel: (String) -> Unit) {
        // Unlike a selected frequent pin, the selected favorite carries its name as a label, and
        // its kind is selected- plus the lowercased selection type name.
        markers["place:" + place.id] = MapModule.Marker("selected-" + type.name.lowercase(), place.lat, place.lng, label = place.name)
        onLabel(place.name)
    }

    fun selectFrequentPin(place: PersonalizedPlace.Frequent) {
        markers["place:" + place.id] = MapModule.Marker("selected-frequent", place.lat, place.lng)
    }

    fun removePersonalizedPlaces(places: List<PersonalizedPlace>) {
        places.forEach { markers.remove("place:" + it.id) }
    }

    fun showCollapsedPersonalizedPlaces(places: List<PersonalizedPlace>, type: PersonalizedPlace.SelectionType) = show(places, "place")

    fun showExpandedPersonalizedPlaces(places: List<PersonalizedPlace>, type: PersonalizedPlace.SelectionType) = show(places, "place-expanded")

    private fun show(places: List<PersonalizedPlace>, kind: String) {
        // Only favorites get a label; other places get null.
        places.forEach { markers["place:" + it.id] = MapModule.Marker(kind, it.lat, it.lng, label = (it as? PersonalizedPlace.Favorite)?.name) }
    }
}
