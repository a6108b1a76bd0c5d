package cab.tallano.argus.api.model

import androidx.annotation.Keep

/**
 * A model class that holds information about hardware state.
 *
 * @param batteryHealth Battery health state.
 * @param currentBatteryTemp Current battery temperature.
 * @param currentCpuTem Current CPU temperature.
 * @param isCharging Battery charge state.
 * @param currentBatteryLevel Current battery level.
 * @param connectedAudioDeviceTypes Types of connected audio devices.
 * @param currentLux Current light sensor value.
 */
@Keep
data class Awareness(
    val batteryHealth: BatteryHealth,
    val currentBatteryTemp: Float?,
    val currentCpuTem: Float?,
    val isCharging: Boolean,
    val currentBatteryLevel: Int?,
    val connectedAudioDeviceTypes: List<ConnectedAudioDeviceType>,
    val currentLux: Float?,
)
