/*
 * Carries one grid's per-unit factors for energy estimates; the cooling overhead defaults to 1.7
 * when omitted.
 */
package cab.tallano.argus.energy.model

import androidx.annotation.Keep

@Keep
data class PowerGrid(
    val name: String,
    val co2Factor: Double,
    val waterPerKwh: Double,
    val netEnergyPerMb: Double,
    val backendPowerWatt: Double,
    val coolingOverheadFactor: Double = 1.7,
)
