/*
 * Holds a kotlinx-serializable record of reverse-OTP data: grant type, code, message, session
 * reference, recipient, timing integers and a deeplink.
 */
package cab.tallano.core.data.model.authentication

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing from the input.
 */
@Serializable
data class ReverseOtpModel(
    val grantType: String,
    val code: String,
    val message: String,
    val sessionRefId: String,
    val recipient: String,
    val ttl: Int,
    val pullDuration: Int,
    val pullInterval: Int,
    val deeplink: String,
)
