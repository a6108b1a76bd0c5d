/*
 * Holds the result of sending a log: Success keeps the id read from JSON field "id", and Error
 * keeps a code and an optional message.
 */
package app.log.nlc.send

import app.config.NLCConfig
import com.google.gson.annotations.SerializedName

internal sealed class SendLogResult {

    data class Success(
        @SerializedName("id")
        val id : String
    ) : SendLogResult() {
        /**
         * Built on each access; for example, id "abc" gives NLCUrl followed by /api/log/abc.
         */
        val url : String get() = "${NLCConfig.NLCUrl}/api/log/${id}"
    }

    data class Error(
        val code: Int,
        val msg : String?
    ) : SendLogResult()

}
