package ridehistory

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import app.deeplink.DeepLinkOpener
import app.rider.app_starter.LauncherActivity
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.startManifestProviders

/**
 * The program's start for the cab's screens: signed in, the launcher's splash fetches the config
 * (with [launch], the intent the launcher gets) and opens the super-app home; the cab host then opens
 * a destination as the app's routers do.
 */
class CabStart(backend: BackendStub, phone: String = "09120000010", launch: android.content.Intent? = null) {
    val activity: RootActivity
    val nav: NavController

    init {
        startManifestProviders()
        signIn(backend, phone)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
        assertEquals("cab.snapp.passenger.activities.super_app.SuperAppActivity",
            shadowOf(launcher).nextStartedActivity.component?.className)
        activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        nav = activity.navigationController!!
    }

    fun open(destination: Int, args: Bundle? = null): CabStart {
        nav.navigate(destination, args)
        awaitMainLooper { true }
        return this
    }

    /** The super-app home that the launcher opens (by its deep link). */
    fun openHome(): SuperAppActivity {
        val app = activity.application
        val intent = DeepLinkOpener(app.packageName).openSuperApp().setClassName(app, SuperAppActivity::class.java.name)
        return Robolectric.buildActivity(SuperAppActivity::class.java, intent).setup().get()
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        awaitMainLooper { true }
    }
}

/** The view and all views under it. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
