/*
 * Gson-mapped record holding a component's name, type and integer distance, each of which may be
 * null.
 */
package app.tallano.geo.model

import com.google.gson.annotations.SerializedName

data class Component(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("distance") val distance: Int? = null
)
