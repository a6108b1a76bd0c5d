package pushrenderer

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData
import notification.AppNotificationManager

/**
 * Pushes of the "promotion" category: a notification that opens the promotion's link.
 */
class PromotionPushHandler : PushHandler() {
    override fun shouldHandlePushNotification(pushNotificationData: PushNotificationData): Boolean =
        pushNotificationData.customData?.getString(CATEGORY_KEY) == CATEGORY

    override fun handleNotificationCreation(context: Context, pushNotificationData: PushNotificationData) {
        showLinkNotification(context, pushNotificationData, AppNotificationManager.SUPER_APP_CHANNEL_ID, NOTIFICATION_ID)
    }

    private companion object {
        const val CATEGORY = "promotion"
        const val NOTIFICATION_ID = 7001
    }
}
