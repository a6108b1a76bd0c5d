package pushrenderer

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData
import app.core.passenger.data.ConfigDataManager
import ridenotification.RideNotificationManager

/**
 * Ride-event pushes (those carrying an "event_type"): shown through the ride notification
 * manager. While the foreground service is on it reports ride events itself, so those pushes are
 * left out.
 */
class WebEngageMessageHelper(
    private val rideNotificationManager: RideNotificationManager,
    private val configDataManager: ConfigDataManager,
) : PushHandler() {

    override fun shouldHandlePushNotification(pushNotificationData: PushNotificationData): Boolean {
        val eventType = pushNotificationData.customData?.getString(EVENT_TYPE_KEY) ?: return false
        return !(isForegroundServiceEnabled(configDataManager) && isExcludedEventType(eventType))
    }

    override fun handleNotificationCreation(context: Context, pushNotificationData: PushNotificationData) {
        rideNotificationManager.showRideEvent(
            context,
            pushNotificationData.title.orEmpty(),
            pushNotificationData.contentText.orEmpty(),
        )
    }

    companion object {
        private const val EVENT_TYPE_KEY = "event_type"
        private val EXCLUDED_EVENT_TYPES = setOf("driver_accepted", "driver_arrived", "ride_started", "ride_finished")

        fun isForegroundServiceEnabled(configDataManager: ConfigDataManager): Boolean =
            configDataManager.config?.abTest?.isForegroundServiceEnabled ?: false

        fun isExcludedEventType(eventType: String): Boolean = eventType in EXCLUDED_EVENT_TYPES

        /** The ride event a push message's data names, if any. */
        fun extractEventType(data: Map<String, String>): String? = data[EVENT_TYPE_KEY]
    }
}
