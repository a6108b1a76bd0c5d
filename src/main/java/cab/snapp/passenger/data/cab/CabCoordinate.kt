/*
 * Mutable coordinate built from raw values or a LatLng (placeId then null), converted to a DTO
 * with latitude and longitude as strings.
 */
package cab.snapp.passenger.data.cab

import com.google.android.gms.maps.model.LatLng

data class CabCoordinate(
    var lat: Double,
    var lng: Double,
    var placeId: String? = null
) {
    constructor(latLng: LatLng) : this(lat = latLng.latitude, lng = latLng.longitude)

    fun toCabCoordinateDto(): CabCoordinateDTO {
        return CabCoordinateDTO(lat.toString(), lng.toString(), placeId = placeId)
    }
}
