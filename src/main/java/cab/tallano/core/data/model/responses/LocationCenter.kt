/*
 * Parcelable lat/lng pair read with Moshi keys; its companion is the tenant config entry for
 * "location_center", giving each tenant a default city center and a conversion to Location.
 */
package cab.tallano.core.data.model.responses

import tenant.TenantConfigEntry
import tenant.TenantInfo
import android.location.Location
import android.os.Parcelable
import com.squareup.moshi.Json as SerializedName2
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCenter(
    @SerializedName2(name = "lat") val lat: Double,
    @SerializedName2(name = "lng") val lng: Double
) : Parcelable {

    companion object : TenantConfigEntry<LocationCenter>() {

        override fun getClassType(): Class<LocationCenter> = LocationCenter::class.java
        override fun getConfigKey(): String = "location_center"

        val Baghdad = LocationCenter(33.3152237, 44.3655362)
        val Beirut = LocationCenter(33.88863, 35.49548)
        val Damascus = LocationCenter(33.513807, 36.276528)

        /**
         * Sets only latitude and longitude on a Location with provider "gps"; other fields keep
         * Location's defaults.
         */
        fun LocationCenter.toLocation(): Location = Location("gps").apply {
            latitude = this@toLocation.lat
            longitude = this@toLocation.lng
        }

        /**
         * A when expression with no else compiles only if exhaustive, so each new TenantInfo case
         * needs a mapping here.
         */
        override fun getForTenant(tenant: TenantInfo): LocationCenter = when (tenant) {
            TenantInfo.Iraq -> Baghdad
            TenantInfo.Lebanon -> Beirut
            TenantInfo.Syria -> Damascus
        }
    }
}
