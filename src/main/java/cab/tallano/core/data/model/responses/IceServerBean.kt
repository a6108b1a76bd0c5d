/*
 * Gson-mapped description of one ICE server entry: its URL, type and login credentials, with JSON
 * keys kept as constants.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class IceServerBean(
    @SerializedName(ICE_SERVER_URL)
    val url: String = "",
    @SerializedName(ICE_SERVER_TYPE)
    val type: String = "",
    @SerializedName(ICE_SERVER_USERNAME)
    val username: String = "",
    @SerializedName(ICE_SERVER_PASSWORD)
    val password: String = ""
) {

    companion object {
        // response data tag
        const val ICE_SERVER_URL = "url"
        const val ICE_SERVER_TYPE = "type"
        const val ICE_SERVER_USERNAME = "username"
        const val ICE_SERVER_PASSWORD = "password"
    }
}
