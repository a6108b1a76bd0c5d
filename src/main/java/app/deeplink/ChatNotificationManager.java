/*
 * Shows a ride-channel chat notification that opens a deep link when tapped, through a lazily
 * created singleton. The link URL becomes a VIEW intent, which is wrapped with its parent stack
 * into a PendingIntent. The shared BaseApplication notification manager then posts either a
 * title-only notification with a view-message action or one with both title and content.
 */
package app.deeplink;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.galdeto.passenger.R;
import app.base.notification.model.builder.NotificationActionBuilder;

import app.rider.passenger.BaseApplication;

public class ChatNotificationManager {
    public static final int CHAT_PUSH_NOTIFICATION_ID = 550023;
    public static ChatNotificationManager instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ChatNotificationManager getInstance() {
        if (instance == null) {
            instance = new ChatNotificationManager();
        }
        return instance;
    }

    private ChatNotificationManager() {
    }

    public void handleNotification(Context context, int notificationId, String title, String content, String deepLinkUrl, long[] slaIds, boolean showDirectReplyAction) {
        // With no global notification manager set, the call shows nothing.
        if (BaseApplication.notificationManager != null) {
            // The parent stack makes Back go to the deep link's
            // declared parent screen.
            PendingIntent pendingIntent = TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent("android.intent.action.VIEW", Uri.parse(deepLinkUrl))).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            // The action variant passes null as content, so only the title and a view-message
            // button using the same PendingIntent appear.
            if (showDirectReplyAction) {
                BaseApplication.notificationManager.showNotificationOnRideChannelWithActions(null, notificationId, title, null, R.drawable.ic_notification, pendingIntent,
                        new NotificationActionBuilder().addAction(0, context.getString(R.string.chat_notification_view_message), pendingIntent).build(context.getPackageName()), slaIds);
                return;
            }
            BaseApplication.notificationManager.showNotificationOnRideChannel(null, notificationId, title, content, R.drawable.ic_notification, pendingIntent, slaIds);
        }
    }
}
