/*
 * Vehicle plate split into parts with origin details; type defaults to zero, isMotorcycle to
 * false.
 */
package app.event.user

data class PlateNumber(
    var partA: String? = null,
    val character: String? = null,
    val partB: String? = null,
    val countryId: String? = null,
    val cityName: String? = null,
    val type: Int = 0,
    val isMotorcycle: Boolean = false
)
