/*
 * Claims pushes whose custom data has channel super_app and shows them on the super-app
 * notification channel. Tapping the notification fires a VIEW intent for the deep_link URI, with
 * the optional payload attached as an extra. That intent is wrapped in a PendingIntent whose
 * request code is the notification id.
 */
package pushrenderer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.galdeto.passenger.R;

import app.rider.passenger.BaseApplication;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public class SuperAppPushHandler extends PushHandler {

    @Override
    public boolean shouldHandlePushNotification(PushNotificationData data) {

        Bundle customData = data.getCustomData();
        return customData != null && customData.getString("channel", "")
                .equals("super_app");
    }

    @Override
    public void handleNotificationCreation(Context context, PushNotificationData data) {

        Bundle customData = data.getCustomData();
        String uri = customData.getString("deep_link", "sampleapp://open");
        String payload = customData.getString("payload");
        String title = data.getTitle();
        String message = data.getContentText();
        int NOTIFICATION_ID = 6000;
        // The getString default covers only a missing key; an empty deep_link string also falls
        // back here to the same default URI.
        Uri deepLinkUri = (uri != null && !uri.isEmpty()) ? Uri.parse(uri) :
                Uri.parse("sampleapp://open");
        final Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, deepLinkUri);
        if (payload != null && !payload.isEmpty())
            deepLinkIntent.putExtra("payload", payload);
        // With a fixed request code and FLAG_UPDATE_CURRENT, a later push with the same URI reuses
        // the existing PendingIntent and replaces its payload extra.
        final PendingIntent deepLinkPI =
                PendingIntent.getActivity(context, NOTIFICATION_ID, deepLinkIntent, PendingIntent
                        .FLAG_UPDATE_CURRENT);

        BaseApplication.notificationManager.showNotificationOnSuperAppChannel(
                null,
                NOTIFICATION_ID,
                title,
                message,
                R.drawable.ic_notification,
                deepLinkPI,
                null);
    }
}
