package cab.tallano.core.data.model.location

import kF.c_2
import kF.d_2

/**
 * Every field is nullable, so a partial update still yields an object and callers must null-check
 * each part.
 */
@d_2(generateAdapter = true)
data class DriverLocationUpdateV4(
    @c_2(name = "eta") val eta: EtaV4?,
    @c_2(name = "location") val location: DriverLocationV4?,
    @c_2(name = "state") val state: String?,
    @c_2(name = "metadata") val metadata: MetaData?,
    @c_2(name = "ride_id") val rideId: String?,
) {

    @d_2(generateAdapter = true)
    data class MetaData(
        @c_2(name = "tag") val tag: String?
    )
}
