/*
 * Exercises DriverInfoNotifier and CircleImageTransformation under Robolectric. The tests post a
 * driver-accepted notification with a custom content view and cancel it, circle a non-square
 * avatar, and measure a number-plate layout into a bitmap. The singleton notifier posts through
 * the system NotificationManager, whose Robolectric shadow lets the test read notifications by id.
 * ShadowLog shows whether drawing logged a failure. The two drawing tests use native graphics mode
 * so that bitmaps hold real sizes and pixels.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.galdeto.passenger.R;
import app.ui.animation.ViewExtensions;

import cab.snapp.passenger.data.models.DriverInfo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/** The driver-accepted notification: plate drawn into its own layout, replaced and cancelled by id. */
@RunWith(RobolectricTestRunner.class)
public class DriverInfoNotifierTest {

    @Test
    public void driverNotificationIsPostedWithItsLayoutAndCancelledWithTheRide() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        DriverInfo driver = new Gson().fromJson("{\"driver_name\":\"Reza\",\"vehicle_model\":\"Pride\","
                + "\"plate_number\":{\"type\":1,\"part_a\":\"12\",\"part_b\":\"345\",\"character\":\"B\",\"iran_id\":\"67\"}}", DriverInfo.class);

        // A general notification is posted first under id 9. The null check below then shows that
        // the driver notification removed it.
        DriverInfoNotifier.getInstance().handleNotification(9, "Old", "Earlier", null);
        DriverInfoNotifier.getInstance().handleDriverInfoNotification(DriverInfoNotifier.NOTIFICATION_DRIVER_ACCEPTED, 1, driver, "Reza accepted your ride", null);

        assertNull(shown.getNotification(9));
        Notification accepted = shown.getNotification(DriverInfoNotifier.NOTIFICATION_DRIVER_ACCEPTED);
        // A non-null contentView shows that the custom layout was attached, not only the standard
        // template.
        assertNotNull(accepted.contentView);
        assertEquals("ride", accepted.getChannelId());
        assertEquals("Reza accepted your ride", accepted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // the plate was drawn without a logged failure
        assertTrue(ShadowLog.getLogsForTag(CrashLogger.TAG).isEmpty());

        DriverInfoNotifier.getInstance().cancelDriverInfoNotification();
        // After cancelling, the shadow holds no notifications at all.
        assertEquals(0, shown.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nonSquareAvatarIsCircledWithoutReadingTheRecycledSource() {
        // A 300 by 200 source is cut to its shorter side, so the circled result is 200 pixels
        // wide.
        Bitmap circle = new CircleImageTransformation().transform(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));

        assertEquals(200, circle.getWidth());
        assertEquals(Bitmap.Config.ARGB_8888, circle.getConfig());
        // Any log message mentioning recycle()'d would mean the source bitmap was read after it
        // was recycled. The assertion prints the offending message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg, item.msg == null || !item.msg.contains("recycle()'d"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlateIsDrawnWholeIntoItsBitmap() {
        Context app = RuntimeEnvironment.getApplication();
        LinearLayout plate = (LinearLayout) ViewExtensions.inflate(app, R.layout.view_driver_assigned_notification_view_number_plate, null, false);
        // The root gets layout params here because it was inflated without a parent. The measuring
        // step needs them to size the plate.
        plate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DriverInfoNotifier.getInstance().bindPlateNumber(plate, 1, false, "12", "345", "67", "B", "");

        Bitmap bitmap = DriverInfoNotifier.getInstance().measureToBitmap(plate);

        View plateView = plate.getChildAt(0);
        // Together these bounds checks require the first child to lie wholly inside the bitmap, so
        // no part of the plate is clipped.
        assertTrue(plateView.getLeft() >= 0 && plateView.getRight() <= bitmap.getWidth());
        assertTrue(plateView.getTop() >= 0 && plateView.getBottom() <= bitmap.getHeight());
    }
}
