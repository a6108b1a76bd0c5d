package cab.snapp.map.personalized_places.api.domain

/** A place suggested on the map from the passenger's own: a saved favorite or a frequent point. */
sealed class PersonalizedPlace(open val id: String, open val lat: Double, open val lng: Double) {
    data class Favorite(override val id: String, val name: String, override val lat: Double, override val lng: Double) : PersonalizedPlace(id, lat, lng)
    data class Frequent(override val id: String, override val lat: Double, override val lng: Double) : PersonalizedPlace(id, lat, lng)

    enum class SelectionType { ORIGIN, DESTINATION }
}
