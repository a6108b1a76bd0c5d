package h.a.u.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;

import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Pushes handed to the app go to the first handler that claims them, which posts the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRendererTest {

    private static Map<String, String> push(String title, String message, String... extras) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", message);
        for (int i = 0; i < extras.length; i += 2) {
            data.put(extras[i], extras[i + 1]);
        }
        return data;
    }

    @Test
    public void chatAndSuperAppPushesPostTheirNotificationsAndOthersNone() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.Companion.setupNotificationManager(app);
        WebEngage.engage(app, "fcm");
        PushRenderer renderer = new PushRenderer(new SuperAppPushHandler());
        renderer.addPushNotificationHandler(new ChatPushHandler());
        WebEngage.registerCustomPushRenderCallback(renderer);
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        assertTrue(WebEngage.get().receive(push("Ali", "On my way", "category", "chat_push_notification",
                "link", "rideapp://open/main/chat", "Button", "true")));
        Notification chat = shown.getNotification(550023);
        assertEquals("Ali", chat.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("ride", chat.getChannelId());
        assertEquals(1, chat.actions.length);
        assertEquals(app.getString(R.string.chat_notification_view_message), chat.actions[0].title.toString());

        assertTrue(WebEngage.get().receive(push("Bill", "Due today", "channel", "super_app",
                "deep_link", "rideapp://open/services/bill", "payload", "p-1")));
        Notification services = shown.getNotification(6000);
        assertEquals("super_app", services.getChannelId());
        assertEquals("Due today", services.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(services.contentIntent).getSavedIntent();
        assertEquals("rideapp://open/services/bill", opened.getDataString());
        assertEquals("p-1", opened.getStringExtra("payload"));

        assertFalse(WebEngage.get().receive(push("Hi", "Unclaimed", "category", "news")));
        assertEquals(2, shown.size());
        assertNull(shown.getNotification(7000));
    }
}
