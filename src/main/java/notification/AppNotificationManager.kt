/*
 * Creates three high-importance notification channels when constructed on Android O or later, then
 * builds and posts notifications on the ride or super-app channel through one shared builder.
 * Every show method goes through builder and notify, so each notification it posts cancels itself
 * when tapped; the chat channel is created here but no method here posts on it. Notifications are
 * replaced or removed by their integer id.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.galdeto.passenger.R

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
        // NotificationChannel exists only from API 26; on older versions no channel is made, the
        // channel ids are ignored and the three sounds go unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(RIDE_CHANNEL_ID, "Ride", rideChannelSound)
            createChannel(CHAT_CHANNEL_ID, "Chat", chatChannelSound)
            // A channel keeps the sound it was first created with: calling
            // createNotificationChannel again for an existing id does not change it, so a new
            // sound needs a new channel id.
            createChannel(SUPER_APP_CHANNEL_ID, "Services", superAppChannelSound)
        }
    }

    /** The notification the ride foreground service shows while it runs. */
    val defaultNotification: Notification
        get() = NotificationCompat.Builder(context, RIDE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setOngoing(true)
            .build()

    fun showNotificationOnRideChannel(
        largeIcon: Bitmap?, id: Int, title: String?, content: String?, smallIcon: Int,
        contentIntent: PendingIntent?, vibrationPattern: LongArray?,
    ) = notify(id, builder(RIDE_CHANNEL_ID, largeIcon, title, content, smallIcon, contentIntent, vibrationPattern))

    /**
     * Actions are added in list order after the common fields; an empty list posts a plain ride
     * notification.
     */
    fun showNotificationOnRideChannelWithActions(
        largeIcon: Bitmap?, id: Int, title: String?, content: String?, smallIcon: Int,
        contentIntent: PendingIntent?, actions: List<NotificationCompat.Action>, vibrationPattern: LongArray?,
    ) = notify(
        id,
        builder(RIDE_CHANNEL_ID, largeIcon, title, content, smallIcon, contentIntent, vibrationPattern)
            .apply { actions.forEach { addAction(it) } },
    )

    /** [bigView] is the expanded layout; without one the collapsed [views] is used for both. */
    fun showNotificationWithCustomLayoutOnRideChannel(
        largeIcon: Bitmap?, id: Int, title: String?, content: String?, smallIcon: Int,
        contentIntent: PendingIntent?, vibrationPattern: LongArray?, views: RemoteViews, bigView: RemoteViews?,
    ) = notify(
        id,
        builder(RIDE_CHANNEL_ID, largeIcon, title, content, smallIcon, contentIntent, vibrationPattern)
            .setCustomContentView(views)
            .setCustomBigContentView(bigView ?: views),
    )

    fun showNotificationOnSuperAppChannel(
        largeIcon: Bitmap?, id: Int, title: String?, content: String?, smallIcon: Int,
        contentIntent: PendingIntent?, vibrationPattern: LongArray?,
    ) = notify(id, builder(SUPER_APP_CHANNEL_ID, largeIcon, title, content, smallIcon, contentIntent, vibrationPattern))

    /** Removes notification [id]; without one, the foreground service's notification. */
    fun cancelNotification(id: Int = FOREGROUND_NOTIFICATION_ID) = manager.cancel(id)

    fun cancelAllNotifications() = manager.cancelAll()

    /**
     * setAutoCancel makes each notification vanish once tapped; on Android O and later the
     * vibration pattern is ignored in favour of the channel's settings.
     */
    private fun builder(
        channelId: String, largeIcon: Bitmap?, title: String?, content: String?, smallIcon: Int,
        contentIntent: PendingIntent?, vibrationPattern: LongArray?,
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIcon)
        .setLargeIcon(largeIcon)
        .setContentTitle(title)
        .setContentText(content)
        .setContentIntent(contentIntent)
        .setVibrate(vibrationPattern)
        .setAutoCancel(true)

    /**
     * Posting again with an id already shown replaces that notification.
     */
    private fun notify(id: Int, builder: NotificationCompat.Builder) = manager.notify(id, builder.build())

    private fun createChannel(id: String, name: String, sound: Uri?) {
        // High importance lets these notifications appear as heads-up; a null sound makes the
        // channel silent.
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        channel.setSound(sound, attributes)
        manager.createNotificationChannel(channel)
    }

    companion object {
        const val RIDE_CHANNEL_ID = "ride"
        const val CHAT_CHANNEL_ID = "chat"
        const val SUPER_APP_CHANNEL_ID = "super_app"
        /**
         * Id of the foreground service's notification, which cancelNotification removes by
         * default; other ids must differ from it or they replace that notification.
         */
        const val FOREGROUND_NOTIFICATION_ID = 3241
    }
}
