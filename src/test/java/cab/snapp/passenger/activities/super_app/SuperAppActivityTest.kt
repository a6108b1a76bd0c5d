/*
 * Checks how the super-app host starts from its deep link. After a sign-in and one home service on
 * the test backend, the launcher's splash runs first and loads the config and home content into
 * the app component; the host then stays open on the home pager with that content. Opened without
 * that splash run, the host finishes and restarts the app's open link with CLEAR_TOP. deepLink
 * builds the link and asserts that the manifest resolves it to the host.
 */
package cab.snapp.passenger.activities.super_app

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.DeepLinkOpener
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.superapp.syribex.ServiceSection
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.startManifestProviders
import testsupport.StandInBackend

/**
 * The super-app host, opened by its deep link: with the home content the splash fetched from the
 * backend stand-in it shows the home; without config or content it goes back to the splash.
 */
@RunWith(RobolectricTestRunner::class)
class SuperAppActivityTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Before
    fun setUp() {
        // The manifest's providers are started before each test, ahead of any activity.
        startManifestProviders()
    }

    @Test
    fun openedAfterTheSplashItShowsTheHomeWithTheStandInsContent() {
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
        signIn(backend, "09120000002")

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The splash starts its next activity later, so the looper runs until one is queued.
        awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
        val fromSplash = shadowOf(launcher).nextStartedActivity
        assertEquals(SuperAppActivity::class.java.name, fromSplash.component?.className)
        assertTrue(launcher.isFinishing)
        // The profile cellphone in the app component's config matches the sign-in above, showing
        // the splash loaded the config.
        assertEquals("09120000002", AppComponentFactory.getAppComponent()!!.configDataManager.config.profileResponse.cellphone)

        val activity = Robolectric.buildActivity(SuperAppActivity::class.java, deepLink()).setup().get()

        assertFalse(activity.isFinishing)
        val home = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
        assertEquals(R.id.homePager2, home.navController.currentDestination?.id)
        val content = AppComponentFactory.getAppComponent()!!.homeContentManager.homeContent
        // The first section holds the services; the single service put on the backend is the one
        // read back.
        val services = (content.sections[0] as ServiceSection).services
        assertEquals(listOf("Bill payment"), services.map { it.title })
        assertEquals(setOf("bill.example"), content.deepLinkWhitelist)
    }

    @Test
    fun withoutConfigOrHomeContentItGoesBackToTheSplash() {
        signIn(backend, "09120000002")
        // No launcher has run, so the app component has no config or home content when the host
        // starts.
        val activity = Robolectric.buildActivity(SuperAppActivity::class.java, deepLink()).setup().get()

        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("baly://open/", started.dataString)
        // Only the CLEAR_TOP bit is compared, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }


    /** The super-app deep link, resolved by the manifest to the host. */
    private fun deepLink(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = DeepLinkOpener(app.packageName).openSuperApp()
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(SuperAppActivity::class.java.name, resolved?.activityInfo?.name)
        // Targets the intent at the activity the manifest resolved, after the assertion proved it
        // is the host.
        return intent.setClassName(app, resolved!!.activityInfo.name)
    }

}
