/*
 * Base for push handlers: one method decides whether a push is claimed, the other builds its
 * notification, and PushRenderer calls them in that order.
 */
package pushrenderer;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public abstract class PushHandler {
    public abstract boolean shouldHandlePushNotification(PushNotificationData pushNotificationData);

    public abstract void handleNotificationCreation(Context context, PushNotificationData pushNotificationData);
}
