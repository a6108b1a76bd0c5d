package cab.tallano.core.data.model.ride_rating

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Annotated for both kotlinx and Gson; the null default lets kotlinx decode payloads without
 * "message".
 */
@Serializable
data class RideRatingReason
/**
 * RideRatingReason
 *
 * @param code an Integer
 * @param message a String
 */
(@SerializedName("code") val code: Int, @SerializedName("message") val message: String? = null)
