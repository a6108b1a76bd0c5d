/*
 * Gson model holding the nullable text read from the JSON key "text".
 */
package cab.snapp.cheetah_module.data.model

import com.google.gson.annotations.SerializedName

data class ResponseContent(
    @SerializedName("text")
    val text: String?
)
