package cab.snapp.core.data.model.responses.cancelride

import com.google.gson.annotations.SerializedName

/**
 * One action of a cancellation heads-up that the rider can take instead of cancelling; a click
 * hands its [id] on.
 */
data class PreventionAction(
    @SerializedName("id") val id: ActionId? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null
)
