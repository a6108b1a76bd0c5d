/*
 * Holds optional passenger profile fields that Gson maps from the JSON keys shown. Each field
 * defaults to null, so a missing key stays null.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName

data class ProfileMeta(
    @SerializedName("passenger_address") var address: String? = null,
    @SerializedName("passenger_birthdate") var birthDate: String? = null,
    @SerializedName("passenger_gender") var gender: Int? = null,
    @SerializedName("impairment") var impairment: List<String>? = null,
    @SerializedName("impersonates") val impersonates: Int? = null
)
