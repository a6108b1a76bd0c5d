package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

/**
 * Posts the app's notifications on its channels (ride, chat, super app), each channel with its
 * own sound; a null sound leaves the channel silent.
 */
class AppNotificationManager(
    private val context: Context,
    rideChannelSound: Uri?,
    chatChannelSound: Uri?,
    superAppChannelSound: Uri?,
) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(RIDE_CHANNEL_ID, "Ride", rideChannelSound)
            createChannel(CHAT_CHANNEL_ID, "Chat", chatChannelSound)
            createChannel(SUPER_APP_CHANNEL_ID, "Services", superAppChannelSound)
        }
    }

    private fun createChannel(id: String, name: String, sound: Uri?) {
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        channel.setSound(sound, attributes)
        manager.createNotificationChannel(channel)
    }

    companion object {
        const val RIDE_CHANNEL_ID = "ride"
        const val CHAT_CHANNEL_ID = "chat"
        const val SUPER_APP_CHANNEL_ID = "super_app"
    }
}
