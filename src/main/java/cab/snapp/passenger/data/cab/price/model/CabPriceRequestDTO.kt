/*
 * Describes the JSON body of a cab price query. Gson writes each property under the key in its
 * SerializedName, so renaming a Kotlin property keeps the wire format, but changing an annotation
 * string alters it.
 */
package cab.snapp.passenger.data.cab.price.model

import app.http.model.BaseRequestModel
import cab.snapp.passenger.data.cab.CabCoordinate
import com.google.gson.annotations.SerializedName

/**
 * isInHurry is sent under "hurry_price" and waitingTimeKey under "waiting". With Gson's default
 * settings, null values are left out of the JSON rather than written as null.
 */
data class CabPriceRequestDTO(
    @SerializedName("service_types") var serviceTypes: List<Int>,
    @SerializedName("points") var points: List<CabCoordinate>,
    @SerializedName("voucher_code") var voucherCode: String?,
    @SerializedName("round_trip") var isRoundTrip: Boolean,
    @SerializedName("waiting") var waitingTimeKey: String?,
    @SerializedName("package_delivery") var isPackageDelivery: Boolean,
    @SerializedName("destination_place_id") var destinationPlaceId: String?,
    @SerializedName("tag") var tag: String,
    @SerializedName("hurry_flag") var hurryFlag: String?,
    @SerializedName("hurry_price") var isInHurry: String?
) : BaseRequestModel()
