package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import app.rider.app_starter.LauncherActivity
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInBackend

/**
 * An open/main link that reaches the launcher is held by the app's deep-link manager until a main
 * router asks for it; the main dispatcher then opens the screen the link names.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest {

    @get:Rule val standIn = StandInBackend()

    /** Notes where the router was sent instead of navigating. */
    private class RecordingRouter : MainRouter() {
        val destinations = ArrayList<Int>()

        override fun navigateTo(id: Int, arguments: Bundle?) {
            destinations.add(id)
        }
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity::class.java.name)

    @Test
    fun mainLinksReachingTheLauncherOpenTheScreensTheyName() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, view("rideapp://open/main/settings")).setup()
        val manager = AppComponentFactory.getAppComponent()!!.deepLinkManager
        assertSame(manager, controller.get().deepLinkManager)
        assertTrue(manager.hasPendingDeepLink())
        assertTrue(manager.hasPendingCabDeepLink())

        val router = RecordingRouter()
        manager.handleDeepLink(router)
        assertEquals(listOf(R.id.superAppSettingsController), router.destinations)
        assertFalse(manager.hasPendingDeepLink())
        // Handled once: asking again opens nothing.
        manager.handleDeepLink(router)
        assertEquals(1, router.destinations.size)

        // A chat link opens the chat only while the ride has chat; otherwise the empty screen.
        controller.newIntent(view("rideapp://open/main/chat"))
        manager.handleDeepLink(router)
        assertEquals(R.id.overTheMapEmptyController, router.destinations.last())

        AppComponentFactory.getAppComponent()!!.rideInfoManager.setRideChat(true)
        controller.newIntent(view("baly://open/main/chat"))
        manager.handleDeepLink(router)
        assertEquals(R.id.chatController, router.destinations.last())
    }
}
