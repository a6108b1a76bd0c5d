/*
 * Claims WebEngage pushes whose custom data has category chat_push_notification and passes them to
 * ChatNotificationManager with a fixed id and vibration pattern. handleNotificationCreation reads
 * custom data without a null check. It therefore relies on shouldHandlePushNotification having
 * accepted the same push first.
 */
package pushrenderer;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;

import app.deeplink.ChatNotificationManager;

public class ChatPushHandler extends PushHandler {

    @Override
    public boolean shouldHandlePushNotification(PushNotificationData data) {

        Bundle customData = data.getCustomData();
        return customData != null && customData.getString("category", "").equals("chat_push_notification");
    }

    @Override
    public void handleNotificationCreation(Context context, PushNotificationData data) {

        Bundle customData = data.getCustomData();
        String uri = customData.getString("link", "sampleapp://open");
        String title = data.getTitle();
        String message = data.getContentText();
        // The button is requested only when the flag equals "true" ignoring case; a missing flag
        // counts as false.
        Boolean hasButton = customData.getString("Button", "false").equalsIgnoreCase("true");
        int NOTIFICATION_ID = 550023;
        long[] pattern = {1000, 1000, 1000, 1000};
        ChatNotificationManager.getInstance().handleNotification(context, NOTIFICATION_ID, title, message, uri, pattern, hasButton);
    }
}
