/*
 * Holds an image URL, a title and a body text, with the JSON key body mapped to description.
 */
package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class PriceMoreInfo(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("body")
    val description: String,
    val title: String,
)
