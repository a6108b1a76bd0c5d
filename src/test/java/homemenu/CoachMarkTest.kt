package homemenu

import android.os.Looper
import app.coachmark.CoachMarkCategory
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn
import java.time.Duration
import testsupport.skipHomeTour
import testsupport.startSuperApp

/**
 * The super-app home queues its bottom-bar coach mark; the coach-mark manager shows it after its
 * delay next to the bottom bar, once ever, and a dismissed category leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
class CoachMarkTest {
    @get:Rule val standIn = StandInBackend()

    private fun startHome(): SuperAppActivity {
        skipHomeTour()
        return startSuperApp(visible = true)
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
