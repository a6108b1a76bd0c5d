/*
 * Picasso target that finishes the driver-assigned notification when the avatar load ends: on
 * success it puts the loaded bitmap into the avatar view, on failure a placeholder image. Either
 * way it then posts the custom-layout notification on the ride channel with the stored id, intent,
 * vibration and views, and clears the notifier's callback field.
 */
package app.deeplink;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import app.galdeto.passenger.R;

import app.rider.passenger.BaseApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class DriverAvatarTarget implements Target {

    public final DriverInfoNotifier notifier;
    public final RemoteViews views;
    public final int notificationId;
    public final String title;
    public final PendingIntent contentIntent;
    public final long[] vibrationPattern;

    public DriverAvatarTarget(DriverInfoNotifier notifier, RemoteViews views, int notificationId, String title, PendingIntent contentIntent, long[] vibrationPattern) {
        this.notifier = notifier;
        this.views = views;
        this.notificationId = notificationId;
        this.title = title;
        this.contentIntent = contentIntent;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // RemoteViews applies the bitmap by calling setImageBitmap on the avatar view when the
        // notification is shown.
        views.setBitmap(R.id.driver_assigned_notification_driver_avatar, "setImageBitmap", bitmap);
        // The stored title serves as both the notification title and its text.
        BaseApplication.notificationManager.showNotificationWithCustomLayoutOnRideChannel(null, notificationId, title, title, R.drawable.ic_notification, contentIntent, vibrationPattern, views, null);
        // Clearing the field drops the notifier's reference to a target whose load has ended.
        notifier.callback = null;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        views.setImageViewResource(R.id.driver_assigned_notification_driver_avatar, R.drawable.ph_profile_picture);
        BaseApplication.notificationManager.showNotificationWithCustomLayoutOnRideChannel(null, notificationId, title, title, R.drawable.ic_notification, contentIntent, vibrationPattern, views, null);
        notifier.callback = null;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
