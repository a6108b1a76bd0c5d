/*
 * Holds one SOS config entry's id, observant and status as nullable strings mapped by Gson.
 */
package cab.snapp.core.data.model

import com.google.gson.annotations.SerializedName

data class ConfigSOSInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("observant")
    var observant: String? = null,
    @SerializedName("status")
    var status: String? = null,
)
