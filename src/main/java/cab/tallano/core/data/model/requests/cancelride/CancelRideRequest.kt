/*
 * Request body for cancelling a ride, sent as JSON with an optional cancellation reason id and
 * optional free-text description.
 */
package cab.tallano.core.data.model.requests.cancelride

import com.google.gson.annotations.SerializedName

import network.NetworkRequestModel

data class CancelRideRequest(
    @SerializedName("cancellation_reason_id")
    val id: Int? = null,
    @SerializedName("cancellation_description")
    val descriptor: String? = null
): NetworkRequestModel()
