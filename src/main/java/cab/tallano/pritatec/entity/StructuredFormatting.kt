/*
 * Main and secondary text that Gson reads from snake_case keys; secondary_text maps to secondText.
 */
package cab.tallano.pritatec.entity

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text") val mainText: String? = null,
    @SerializedName("secondary_text") val secondText: String? = null
)
