/*
 * Builds and cancels ride notifications through BaseApplication.notificationManager.
 * handleDriverInfoNotification clears all notifications, fills a custom RemoteViews layout with
 * the message, a plate image and the vehicle model, then shows it with a placeholder avatar or
 * posts a ProfileImageLoader to the main thread to fetch the avatar. The plate image comes from
 * inflating a plate layout, filling it with bindPlateNumber and drawing it offscreen with
 * measureToBitmap. The three notification methods do nothing while the notification manager is
 * null.
 */
package app.deeplink;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import app.galdeto.passenger.R;

import app.dialog.PlateView.PlateAttributeHolder;
import app.dialog.PlateView.PlateAttributes;
import app.dialog.PlateView.PlateViewBuilder;
import app.ui.animation.DimensionUtils;
import app.ui.animation.ViewExtensions;

import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.DriverInfo;

import com.squareup.picasso.Target;

import java.util.ArrayList;

public class DriverInfoNotifier {
    /**
     * Ids cancelled together by cancelDriverInfoNotification; the show methods take their id as an
     * argument instead of using these.
     */
    public static final int NOTIFICATION_DRIVER_ACCEPTED = 5001;
    public static final int NOTIFICATION_DRIVER_ARRIVED = 5002;

    /**
     * Public and mutable; DriverAvatarTarget resets it to null when its avatar load ends,
     * whichever way it ends.
     */
    public Target callback;

    public static DriverInfoNotifier instance;

    private DriverInfoNotifier() {
    }

    public static DriverInfoNotifier getInstance() {
        if (instance == null) {
            instance = new DriverInfoNotifier();
        }
        return instance;
    }

    /**
     * Renders a view offscreen into an ARGB_8888 bitmap of its own measured size, but only when
     * the view has not been measured yet; a view with a positive measured height yields null. A
     * freshly inflated layout has measured height 0, so it takes the drawing path.
     */
    public final Bitmap measureToBitmap(View linearLayout) {
        if (linearLayout.getMeasuredHeight() <= 0) {
            // UNSPECIFIED lets the view choose its own size. The bitmap and the layout both take
            // that measured size, so the whole view is drawn into the bitmap.
            int specWidth = View.MeasureSpec.makeMeasureSpec((int) DimensionUtils.convertDpToPixel(283), View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec((int) DimensionUtils.convertDpToPixel(60), View.MeasureSpec.UNSPECIFIED);

            linearLayout.measure(specWidth, specHeight);
            Bitmap bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Layout must run before draw so the children get positions and sizes; without it they
            // would be drawn with zero bounds.
            linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
            linearLayout.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Fills the plate view through PlateViewBuilder. A motorcycle plate uses only part A and part
     * B, as side and main numbers; any other plate sets zone type, both number parts, country id,
     * city name and character along with normal-size plate dimensions.
     */
    public final void bindPlateNumber(ViewGroup plateViewFrame, int zoneType, boolean isMotorcycle, String mainNumberPartA, String mainNumberPartB, String countryId, String mainCharacter, String cityName) {
        PlateViewBuilder plateViewBuilder = new PlateViewBuilder().viewFrame(plateViewFrame);
        if (isMotorcycle) {
            plateViewBuilder
                    .bikeSideNumber(mainNumberPartA)
                    .bikeMainNumber(mainNumberPartB)
                    .isMotorcycle(true)
                    .build();
        } else {
            // The attribute holder supplies the width, the main-number font size and four padding
            // entries, all the same normal padding dimension.
            PlateAttributeHolder plateAttributeHolder =
                    new PlateAttributeHolder(
                            new PlateAttributes(
                                    R.dimen.normal_plate_number_width,
                                    null,
                                    R.dimen.normal_plate_number_main_number_font_size,
                                    null,
                                    null,
                                    new ArrayList<Integer>() {{
                                        add(R.dimen.normal_plate_number_padding);
                                        add(R.dimen.normal_plate_number_padding);
                                        add(R.dimen.normal_plate_number_padding);
                                        add(R.dimen.normal_plate_number_padding);
                                    }}
                            )
                    );
            plateViewBuilder
                    .zoneType(zoneType)
                    .mainNumberPartA(mainNumberPartA)
                    .mainNumberPartB(mainNumberPartB)
                    .countryId(countryId)
                    .cityName(cityName)
                    .mainCharacter(mainCharacter)
                    .plateViewAttribute(plateAttributeHolder)
                    .build();
        }
    }

    public void handleDriverInfoNotification(int notificationId, int vehicleType, DriverInfo driverInfo, String message, long[] vibrationPattern) {
        if (BaseApplication.notificationManager != null) {
            // Every earlier notification from this manager is cancelled before the new one is
            // built.
            BaseApplication.notificationManager.cancelAllNotifications();
            Intent landingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("baly://open"));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getContext());
            stackBuilder.addNextIntentWithParentStack(landingIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent on each call,
            // updating it rather than creating another.
            PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews views = new RemoteViews(BaseApplication.getContext().getPackageName(), R.layout.view_notification_driver_accepted);
            // The plate layout is inflated without a parent only to be drawn into a bitmap;
            // RemoteViews cannot carry an arbitrary view, so the plate reaches the notification as
            // an image.
            LinearLayout plateLayout = (LinearLayout) ViewExtensions.inflate(BaseApplication.getContext(), R.layout.view_driver_assigned_notification_view_number_plate, null, false);
            plateLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            views.setTextViewText(R.id.driver_assigned_notification_view_text_view, message);
            // Vehicle types 5 and 7 take the motorcycle path: motorcycle plate fields and an empty
            // vehicle-model text.
            boolean isMotorcycle = (vehicleType == 5 || vehicleType == 7);
            // Any failure while binding or drawing the plate, such as a null plate number, is
            // logged as non-fatal and the notification goes out without the plate image.
            try {
                bindPlateNumber(plateLayout, driverInfo.getPlateNumber().getType(), isMotorcycle,
                        driverInfo.getPlateNumber().getPartA(), driverInfo.getPlateNumber().getPartB(),
                        driverInfo.getPlateNumber().getIranId(), driverInfo.getPlateNumber().getCharacter(),
                        (driverInfo.getPlateNumber().getCityName() != null ? driverInfo.getPlateNumber().getCityName() : ""));
                views.setBitmap(R.id.driver_assigned_notification_view_number_plate, "setImageBitmap", measureToBitmap(plateLayout));
            } catch (Exception ignored) {
                CrashLogger.getInstance().logNonfatalException(ignored);
            }
            if (!isMotorcycle) {
                views.setTextViewText(R.id.driver_assigned_notification_view_cab_type_text_view, driverInfo.getVehicleModel());
            } else {
                views.setTextViewText(R.id.driver_assigned_notification_view_cab_type_text_view, "");
            }
            // With an image URL the avatar is loaded by a ProfileImageLoader run on the main
            // looper, and this method shows nothing itself in that branch; a null or empty URL
            // shows the notification at once with the placeholder avatar.
            if (driverInfo.getImageUrl() != null && !driverInfo.getImageUrl().isEmpty()) {
                new Handler(Looper.getMainLooper()).post(
                        new ProfileImageLoader(this, notificationId, driverInfo, message, vibrationPattern, contentIntent, views));
            } else {
                views.setImageViewResource(R.id.driver_assigned_notification_driver_avatar, R.drawable.ph_profile_picture);
                BaseApplication.notificationManager.showNotificationWithCustomLayoutOnRideChannel(null, notificationId, message, message, R.drawable.ic_notification, contentIntent, vibrationPattern, views, null);
            }
        }
    }

    /**
     * Cancels only the two fixed driver ids and leaves other notifications in place.
     */
    public void cancelDriverInfoNotification() {
        if (BaseApplication.notificationManager != null) {
            BaseApplication.notificationManager.cancelNotification(NOTIFICATION_DRIVER_ACCEPTED);
            BaseApplication.notificationManager.cancelNotification(NOTIFICATION_DRIVER_ARRIVED);
        }
    }

    /**
     * Same cancel-all and tap intent as above, but shows a plain title-and-message notification
     * without the custom layout.
     */
    public void handleNotification(int notificationId, String title, String message, long[] vibrationPattern) {
        if (BaseApplication.notificationManager != null) {
            BaseApplication.notificationManager.cancelAllNotifications();
            Intent landingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("baly://open"));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getContext());
            stackBuilder.addNextIntentWithParentStack(landingIntent);
            PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            BaseApplication.notificationManager.showNotificationOnRideChannel(null, notificationId, title, message, R.drawable.ic_notification, contentIntent, vibrationPattern);
        }
    }
}
