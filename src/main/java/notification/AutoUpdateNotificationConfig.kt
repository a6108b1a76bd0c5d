package notification

/**
 * Texts and channel of the notification that follows an app update download.
 */
data class AutoUpdateNotificationConfig(
    val channelId: String,
    val channelName: String,
    val title: String,
    val description: String,
)
