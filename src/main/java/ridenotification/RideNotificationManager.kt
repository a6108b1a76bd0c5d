package ridenotification

import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import notification.AppNotificationManager

/**
 * Ride-state notifications. They are drawn for the current configuration (night mode, locale),
 * so a configuration change is remembered for the next one.
 */
class RideNotificationManager(context: Context) {
    var configuration: Configuration = Configuration(context.resources.configuration)
        private set

    fun onConfigurationChanged(newConfig: Configuration) {
        configuration = Configuration(newConfig)
    }

    /** One notification for the ride's latest event, replacing the previous one; a tap opens the app. */
    fun showRideEvent(context: Context, title: String, text: String) {
        val themed = context.createConfigurationContext(configuration)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(context, RIDE_NOTIFICATION_ID, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(themed, AppNotificationManager.RIDE_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(RIDE_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val RIDE_NOTIFICATION_ID = 5000
    }
}
