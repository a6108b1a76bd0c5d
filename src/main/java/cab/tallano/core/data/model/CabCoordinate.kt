/*
 * Latitude and longitude pair with an optional place id, convertible to its string-based DTO.
 */
package cab.tallano.core.data.model

import com.google.android.gms.maps.model.LatLng

data class CabCoordinate(var lat: Double, var lng: Double, var placeId: String? = null) {
    /**
     * When built from a LatLng, placeId stays null.
     */
    constructor(latLng: LatLng) : this(lat = latLng.latitude, lng = latLng.longitude)

    fun toCabCoordinateDto(): CabCoordinateDTO {
        return CabCoordinateDTO(lat = lat.toString(), lng = lng.toString(), placeId)
    }
}
