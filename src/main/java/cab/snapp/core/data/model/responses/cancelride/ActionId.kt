package cab.snapp.core.data.model.responses.cancelride

import com.google.gson.annotations.SerializedName

/** The actions a cancellation heads-up may offer; an unknown id reads as null. */
enum class ActionId {
    @SerializedName("CHANGE_DESTINATION") CHANGE_DESTINATION,
    @SerializedName("EDIT_RIDE_OPTIONS") EDIT_RIDE_OPTIONS,
    @SerializedName("CALL_OR_TEXT_THE_DRIVER") CALL_OR_TEXT_THE_DRIVER
}
