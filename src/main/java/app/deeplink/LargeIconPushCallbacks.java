/*
 * WebEngage push callbacks whose only work is in onPushNotificationReceived: it downloads the
 * image named by the "large_icon" custom-data entry with Glide and sets it as the notification's
 * larger icon before returning the data. The click callbacks return false and the others do
 * nothing.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

public class LargeIconPushCallbacks implements PushNotificationCallbacks {

    @Override
    public boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String actionId) {
        return false;
    }

    @Override
    public boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData) {
        return false;
    }

    @Override
    public void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData) {
    }

    @Override
    public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {
    }

    @Override
    public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data) {
        try {
            String urlToLoad = data.getCustomData().getString("large_icon");
            if (urlToLoad != null) {
                // submit().get() blocks the calling thread until Glide finishes; Glide rejects
                // this call on the main thread, and that exception is swallowed below like any
                // other.
                Bitmap bitmap = Glide.with(context).asBitmap().load(urlToLoad).submit().get();
                if (bitmap != null) {
                    data.setLargerIcon(bitmap);
                }
            }
        } catch (Exception ignored){}
        // After any failure, such as missing custom data or a failed download, the data is still
        // returned, only without the icon.
        return data;
    }
}
