package favorite

import com.google.gson.annotations.SerializedName

/** A place to save (v2/passenger/place). */
data class SaveFavoriteRequest(
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("name") val name: String,
    @SerializedName("detailed_address") val detailAddress: String?,
)
