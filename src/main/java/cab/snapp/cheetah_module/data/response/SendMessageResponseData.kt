/*
 * Gson model for a sent-message reply; when a key is absent, its field keeps the default of zero
 * or an empty string.
 */
package cab.snapp.cheetah_module.data.response

import com.google.gson.annotations.SerializedName

data class SendMessageResponseData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("sent_time")
    var time: String = "",
    @SerializedName("client_message_uid")
    var uid: Int = 0
)
