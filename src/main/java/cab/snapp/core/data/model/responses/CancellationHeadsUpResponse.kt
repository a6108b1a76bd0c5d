/*
 * Holds the parsed heads-up result: the display type string, the chosen display variant and
 * optional prevention actions.
 */
package cab.snapp.core.data.model.responses

import cab.snapp.core.data.model.responses.cancelride.PreventionAction
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import response.BaseResponse

/**
 * Gson builds this through the custom deserializer, so display comes from per-type keys rather
 * than a display key.
 */
@JsonAdapter(CancellationFeeHeadsUpResponseDeserializer::class)
data class CancellationHeadsUpResponse(
    @field:SerializedName("display_type") val displayType: String = "",
    @field:SerializedName("display") val display: CancellationDisplay? = null,
    @field:SerializedName("actions") val actions: List<PreventionAction>? = null
) : BaseResponse()
