/*
 * Serializable data model whose fields all default to null, so input missing any key still
 * decodes.
 */
package cab.tallano.core.data.model.authentication

import kotlinx.serialization.Serializable

@Serializable
data class MuteOtpModel(
    val method: String? = null,
    val otpTTL: Int? = null,
    val captchaType: String? = null,
    val caption: String? = null,
    val iconUrl: String? = null,
    val availableMethods: List<String>? = null
)
