/*
 * Checks that intents built by DeepLinkOpener, and view intents for several link forms, each
 * resolve to exactly one activity with the expected class name. Resolution goes through the
 * package manager that Robolectric fills from the manifest. target asserts a single match,
 * labelled with the intent's data string, before it returns the activity name.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The links the app opens for itself reach the activity that the manifest gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkIntentTest {

    private static String target(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(intent.getDataString(), 1, found.size());
        return found.get(0).activityInfo.name;
    }

    private static Intent view(String link) {
        // Limits resolution to this package, so only this app's activities can count toward the
        // single match that target requires.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("app.galdeto.passenger");
    }

    @Test
    public void openerAndNotificationLinksReachTheirActivities() {
        DeepLinkOpener opener = new DeepLinkOpener("app.galdeto.passenger");
        assertEquals("app.rider.app_starter.LauncherActivity", target(opener.openSplash()));
        assertEquals("cab.snapp.passenger.activities.super_app.SuperAppActivity", target(opener.openSuperApp()));
        assertEquals("app.rider.authentication.activities.SignUpActivity", target(opener.openSignUp()));

        // All three link forms land on the same launcher activity: two custom schemes, and an
        // https link carrying a superapp_service query.
        assertEquals("app.rider.app_starter.LauncherActivity", target(view("rideapp://open/main/addcredit")));
        assertEquals("app.rider.app_starter.LauncherActivity", target(view("exampleapp://open/services/bill")));
        assertEquals("app.rider.app_starter.LauncherActivity", target(view("https://deeplink.example/?superapp_service=18")));
    }
}
