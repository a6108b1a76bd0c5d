/*
 * Gson-mapped place keyed by the JSON place_id. Only placeId is declared non-null; the name,
 * description, formatting, type, location, distance and area length are nullable and stay null
 * when the JSON leaves them out.
 */
package app.tallano.geo.model

import cab.tallano.pritatec.entity.Location
import cab.tallano.pritatec.entity.StructuredFormatting
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys such as structured_formatting and area_length onto
 * camelCase properties.
 */
data class Place(
    @SerializedName("place_id") val placeId: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormatting? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("area_length") val areaLength:Double? = null
)
