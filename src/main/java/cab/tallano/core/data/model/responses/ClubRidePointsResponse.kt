/*
 * Describes the club points earned for a ride, read from JSON. All text fields may be null, and
 * points default to 0.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

data class ClubRidePointsResponse(
    @SerializedName("rideHRI")
    val rideHRI: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("points")
    val points: Long = 0L,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("pointsIconURL")
    val pointsIconUrl: String? = null,

    @SerializedName("clubIconURL")
    val clubIconUrl: String? = null,
) : BaseResponse() {
    /**
     * Only the exact status "awarded" counts as final. A null status or "Awarded" in another case
     * returns false.
     */
    fun isFinal(): Boolean = status == STATUS_AWARDED

    companion object {
        const val STATUS_AWARDED: String = "awarded"
    }
}
