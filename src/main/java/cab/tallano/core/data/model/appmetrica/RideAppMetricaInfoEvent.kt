/*
 * Gson-mapped record of a ride's origin, destination, service type and payment method, which
 * toString flattens into one comma-separated key-value line.
 */
package cab.tallano.core.data.model.appmetrica

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class RideAppMetricaInfoEvent(
    @SerializedName("ride_origin") val origin: LatLng,
    @SerializedName("ride_destination") val destination: LatLng,
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("payment_method") val paymentMethod: Int
) {
    /**
     * Replaces the data class default text and splits each LatLng into separate latitude and
     * longitude keys, for example origin_lat = 1.0, origin_lng = 2.0.
     */
    override fun toString(): String {
        return "origin_lat = ${origin.latitude}, origin_lng = ${origin.longitude}" +
            ", destination_lat = ${destination.latitude}, destination_lng = ${destination.longitude}" +
            ", service_type = $serviceType, payment_method = $paymentMethod"
    }
}
