/*
 * Gson-mapped result holding optional address components and a display name, each null when
 * absent.
 */
package cab.tallano.pritatec.entity

import app.tallano.geo.model.Component
import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("components") val components: List<Component>? = null,
    @SerializedName("displayName") val displayName: String? = null
)
