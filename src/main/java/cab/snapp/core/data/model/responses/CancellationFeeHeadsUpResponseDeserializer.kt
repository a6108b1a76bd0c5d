/*
 * Turns a cancellation heads-up JSON object into a CancellationHeadsUpResponse. Null, empty or
 * no-content bodies get a default empty response. Otherwise display_type decides which nested
 * display object is mapped and which CancellationDisplay variant is built, and any actions are
 * mapped as a list alongside it.
 */
package cab.snapp.core.data.model.responses

import cab.snapp.core.data.model.responses.cancelride.PreventionAction
import cab.tallano.core.data.model.responses.EmptyBody
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * This class is used to deserialize the cancellation fee heads up response and return the custom
 * [CancellationHeadsUpResponse] object.
 */
class CancellationFeeHeadsUpResponseDeserializer : JsonDeserializer<CancellationHeadsUpResponse> {

    companion object {
        const val EMPTY_BODY_STATUS_CODE = 204
        const val DRIVER_INFO_DISPLAY = "DRIVER_INFO"
        const val PROGRESS_DISPLAY = "PROGRESS"
        const val ILLUSTRATION_DISPLAY = "ILLUSTRATION"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CancellationHeadsUpResponse {
        // Null JSON or an object with no keys gives the default response, with an empty display
        // type and null display and actions.
        if (json.isJsonNull || json.asJsonObject.entrySet().isEmpty()) {
            return CancellationHeadsUpResponse()
        }
        val jsonObject = json.asJsonObject

        // The same object is also read as EmptyBody, only to check its null-body flag and status.
        val emptyBody = context.deserialize(jsonObject, EmptyBody::class.java) as EmptyBody

        // A null body or a "no content" status yields an empty response
        if (emptyBody.isNullBody == true || emptyBody.status == EMPTY_BODY_STATUS_CODE) {
            return CancellationHeadsUpResponse()
        }

        val displayType = jsonObject.get("display_type").getAsString()
        var display: CancellationDisplay? = null
        // Actions are optional: a missing key gives null, not an empty list.
        val actions: List<PreventionAction>? = if (jsonObject.has("actions")) {
            context.deserialize(
                jsonObject.get("actions"),
                object : TypeToken<List<PreventionAction>>() {}.type
            )
        } else {
            null
        }
        // Each type reads its own key; for example, PROGRESS maps the progress_display object to
        // ProgressDisplay. An unmatched type leaves display null but still returns the raw display
        // type.
        when (displayType) {
            PROGRESS_DISPLAY -> {
                display = context.deserialize(
                    jsonObject.get("progress_display"),
                    CancellationDisplay.ProgressDisplay::class.java
                )
            }

            DRIVER_INFO_DISPLAY -> {
                display = context.deserialize(
                    jsonObject.get("driver_display"),
                    CancellationDisplay.DriverDisplay::class.java
                )
            }

            ILLUSTRATION_DISPLAY -> {
                display = context.deserialize(
                    jsonObject.get("illustration_display"),
                    CancellationDisplay.IllustrationDisplay::class.java
                )
            }
        }
        return CancellationHeadsUpResponse(displayType, display, actions)
    }
}
