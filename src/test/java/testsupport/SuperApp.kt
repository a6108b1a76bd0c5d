package testsupport

import android.content.Intent
import app.deeplink.DeepLinkOpener
import app.rider.app_starter.LauncherActivity
import app.utils.KeyValueStore
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start up to the super-app home: the manifest's providers are created, the launcher (handed [launch]) runs its
 * splash, then the host it leads to opens by its deep link.
 */
fun startSuperApp(launch: Intent? = null, visible: Boolean = false): SuperAppActivity {
    startManifestProviders()
    val app = RuntimeEnvironment.getApplication()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
    awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
    val intent = DeepLinkOpener(app.packageName).openSuperApp().setClassName(app, SuperAppActivity::class.java.name)
    return Robolectric.buildActivity(SuperAppActivity::class.java, intent).setup().apply { if (visible) visible() }.get()
}

/** The home shows its tour on the first visit; this passenger has seen it. */
fun skipHomeTour() = KeyValueStore(RuntimeEnvironment.getApplication()).put("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY", true)
