/*
 * Gson-mapped image URL, title and description; the JSON key "desc" fills description.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class EmptyStateDataDto(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val description: String? = null
)
