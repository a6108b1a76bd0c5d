package devicedetector

import com.google.gson.annotations.SerializedName

/** Answer of the device-detector endpoint: the id generated for this device. */
data class DeviceDetectorResponse(
    @SerializedName("device_id") val deviceId: String? = null,
)
