package cab.tallano.pritatec.entity

import app.tallano.geo.model.Component2
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so missing keys stay null.
 */
data class Result(
    @SerializedName("components") val components: List<Component2>? = null,
    @SerializedName("displayName") val displayName: String? = null
)
