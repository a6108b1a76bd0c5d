/*
 * Runnable that loads a driver's avatar into a notification. run() makes a DriverAvatarTarget from
 * the captured views, id, title, intent and vibration pattern. It stores that target on the
 * DriverInfoNotifier, then has Picasso load the driver image into it.
 */
package app.deeplink;

import android.app.PendingIntent;
import android.widget.RemoteViews;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.DriverInfo;

import com.squareup.picasso.Picasso;

public final class ProfileImageLoader implements Runnable {
    public final DriverInfoNotifier driverInfoNotifier;
    public final int notificationId;
    public final DriverInfo driverInfo;
    public final String title;
    public final long[] vibrationPattern;
    public final PendingIntent pendingIntent;
    public final RemoteViews remoteViews;

    public ProfileImageLoader(DriverInfoNotifier driverInfoNotifier, int notificationId, DriverInfo driverInfo, String title, long[] vibrationPattern, PendingIntent pendingIntent, RemoteViews remoteViews) {
        this.driverInfoNotifier = driverInfoNotifier;
        this.notificationId = notificationId;
        this.driverInfo = driverInfo;
        this.title = title;
        this.vibrationPattern = vibrationPattern;
        this.pendingIntent = pendingIntent;
        this.remoteViews = remoteViews;
    }

    @Override
    public final void run() {
        // Picasso keeps targets only weakly, so the notifier field holds the strong reference
        // until the image arrives.
        driverInfoNotifier.callback = new DriverAvatarTarget(this.driverInfoNotifier, this.remoteViews, this.notificationId, this.title, this.pendingIntent, this.vibrationPattern);
        // Picasso requires into() on the main thread; the image is cropped to a circle, and a
        // failed load falls back to the placeholder picture.
        Picasso.get().load(this.driverInfo.getImageUrl()).transform(new CircleImageTransformation()).error(R.drawable.ph_profile_picture).placeholder(R.drawable.ph_profile_picture).into(this.driverInfoNotifier.callback);
    }
}
