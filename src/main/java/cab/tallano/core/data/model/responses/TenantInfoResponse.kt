/*
 * Gson model of tenant settings: currency and location center default to null, while phone number
 * details has no default.
 */
package cab.tallano.core.data.model.responses

import cab.snapp.core.data.model.responses.PhoneNumberDetailsEntity
import com.google.gson.annotations.SerializedName

data class TenantInfoResponse(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("phone_number_details") val phoneNumberDetails: PhoneNumberDetailsEntity,
    @SerializedName("location_center") val locationCenter: LocationCenter? = null
)
