package metadata

/** The chat header: the driver and the car of the ride. */
data class ChatMetaData(
    val driverName: String?,
    val driverCarName: String?,
    val driverAvatar: String?,
    val plateNumberUrl: String? = null,
    val driverIsDeaf: Boolean = false,
)
