/*
 * Maps the price reply from JSON. Gson fills these fields by reflection under their SerializedName
 * keys, so the price list, the waiting options and the ride confirmation flag with its message
 * arrive together.
 */
package cab.snapp.passenger.data.cab.price.model

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import cab.tallano.passenger.data.cab.price.model.CabPriceItemDTO
import com.google.gson.annotations.SerializedName

/**
 * intercityTcv is the only property with a default. Gson does not enforce the non-null Kotlin
 * types, so a missing key can still leave another field null.
 */
data class CabPriceResponseDTO(
    @SerializedName("prices")
    val prices: List<CabPriceItemDTO>,
    @SerializedName("tag")
    var tag: String,
    @SerializedName("confirm_before_ride")
    var confirmBeforeRide: Boolean,
    @SerializedName("confirm_before_ride_message")
    var confirmBeforeRideMessage: String,
    @SerializedName("waiting")
    val waitingItems: List<CabPriceWaitingItem>,
    @SerializedName("intercity_tcv")
    val intercityTcv: Int? = null
) : SnappNetworkResponseModel()
