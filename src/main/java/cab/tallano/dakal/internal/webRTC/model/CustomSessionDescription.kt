/*
 * Session description sent over signaling: its kind plus the SDP text, which Gson reads from the
 * "sdp" key.
 */
package cab.tallano.dakal.internal.webRTC.model

import com.google.gson.annotations.SerializedName

data class CustomSessionDescription(
    @SerializedName("type") val type: Type,
    @SerializedName("sdp") val description: String,
) {
     /**
      * Gson writes each kind as the lowercase name given.
      */
     enum class Type {
        @SerializedName("offer")
        OFFER,

        @SerializedName("answer")
        ANSWER,

        @SerializedName("pranswer")
        PRANSWER
    }
}
