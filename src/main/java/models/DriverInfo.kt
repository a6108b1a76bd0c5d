package models

/** The driver as the call screens show them: name and picture (an empty URL for none). */
data class DriverInfo(val driverName: String, val driverImageUrl: String)
