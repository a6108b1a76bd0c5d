package pushrenderer

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData
import h.a.u.push.PushHandler
import notification.AppNotificationManager

/**
 * Pushes of the "general" category: a plain notification that opens its link.
 */
class GeneralPushHandler : PushHandler() {
    override fun shouldHandlePushNotification(pushNotificationData: PushNotificationData): Boolean =
        pushNotificationData.customData?.getString(CATEGORY_KEY) == CATEGORY

    override fun handleNotificationCreation(context: Context, pushNotificationData: PushNotificationData) {
        showLinkNotification(context, pushNotificationData, AppNotificationManager.SUPER_APP_CHANNEL_ID, NOTIFICATION_ID)
    }

    private companion object {
        const val CATEGORY = "general"
        const val NOTIFICATION_ID = 7000
    }
}
