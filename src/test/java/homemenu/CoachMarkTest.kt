package homemenu

import android.os.Looper
import app.coachmark.CoachMarkCategory
import app.deeplink.DeepLinkOpener
import app.rider.app_starter.LauncherActivity
import app.utils.KeyValueStore
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.startManifestProviders
import java.time.Duration

/**
 * The super-app home queues its bottom-bar coach mark; the coach-mark manager shows it after its
 * delay next to the bottom bar, once ever, and a dismissed category leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
class CoachMarkTest {
    @get:Rule val standIn = StandInBackend()

    private fun startHome(): SuperAppActivity {
        startManifestProviders()
        val app = RuntimeEnvironment.getApplication()
        KeyValueStore(app).put("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY", true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
        val intent = DeepLinkOpener(app.packageName).openSuperApp().setClass(app, SuperAppActivity::class.java)
        return Robolectric.buildActivity(SuperAppActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun theHomeShowsItsBottomBarCoachMarkOnceAfterItsDelay() {
        for (name in listOf("Bill", "Charge", "Package", "Vouchers")) {
            standIn.backend.putHomeService(name, "https://cdn.example/$name.png", "https://services.example/$name")
        }
        signIn(standIn.backend, "09120000004")
        startHome()
        val coachMarks = AppComponentFactory.getAppComponent()!!.coachMarkManager
        awaitMainLooper {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            coachMarks.hasShownEver(BOTTOM_BAR)
        }
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)

        // A category's coach marks go when it is dismissed; the one shown stays shown.
        coachMarks.dismissCoachMarks(CoachMarkCategory.SUPER_APP)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        assertTrue(coachMarks.hasShownEver(BOTTOM_BAR))
    }

    private companion object {
        const val BOTTOM_BAR = "show_case_super_app_bottom_bar"
    }
}
