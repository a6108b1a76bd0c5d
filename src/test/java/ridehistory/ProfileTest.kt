/*
 * Drives the profile screen reached from the side menu, against a backend seeded per test. The
 * first test reads the rating, the phone and the badge list, toggles the hearing switch and waits
 * until the backend records "deaf". It then signs out through the dialog and expects the launcher
 * to start with no sessions left for the phone. The second test leaves the phone unrated and
 * checks that the rate text has neither text nor drawables. It then stops the backend and expects
 * the badge retry group after a retry click.
 */
package ridehistory

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import cab.snapp.snappuikit.cell.SwitchCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.clickRow
import ride.openSideMenu
import stubs.backend.addBadge
import stubs.backend.addDriverRates
import stubs.backend.impairments
import stubs.backend.sessions
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The cab side's profile, opened from the cab side menu: rating, badges, accessibility, sign-out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val standIn = StandInBackend()
    private val phone = "09120000031"

    @Test
    fun profileShowsTheDriversRatingSavesNeedsAndSignsOutEverywhere() {
        // The two rates 5 and 4 average to (5 + 4) / 2 = 4.5, the "4.5" awaited below.
        standIn.backend.addDriverRates(phone, 5, 4)
        standIn.backend.addBadge(phone, "Punctual")
        val cab = openSideMenu(standIn, phone).apply { clickRow(getString(R.string.side_menu_profile)) }
        awaitMainLooper { cab.findViewById<TextView>(R.id.profile_user_rate_txt)?.text?.toString() == "4.5" }
        // The phone has no view id to look up, so every view under the window's decor view is
        // searched for its text.
        assertTrue(views(cab.window.decorView).any { it is TextView && it.text.toString() == phone })
        assertEquals(View.VISIBLE, cab.findViewById<View>(R.id.profile_badges_rc).visibility)

        cab.findViewById<SwitchCell>(R.id.profile_ear_disability_switch_cell).performClick()
        awaitMainLooper { standIn.backend.impairments(phone) == listOf("deaf") }

        cab.findViewById<View>(R.id.profile_logout_text_cell).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirming button is found by its label among the dialog's views.
        views(dialog.window!!.decorView).first { it is Button && it.text.toString() == "Sign out" }.performClick()
        awaitMainLooper { shadowOf(cab).peekNextStartedActivity() != null }
        assertEquals(LauncherActivity::class.java.name, shadowOf(cab).nextStartedActivity.component?.className)
        // Zero sessions shows the sign-out reached the backend, not only the local screen.
        assertEquals(0, standIn.backend.sessions(phone))
    }

    @Test
    fun anUnratedPassengerHasNoStarsAndAFailedRatingOffersARetry() {
        val cab = openSideMenu(standIn, phone).apply { clickRow(getString(R.string.side_menu_profile)) }
        val rate = { cab.findViewById<TextView>(R.id.profile_user_rate_txt) }
        // Both conditions must hold, so the empty-text check below runs only after the badge
        // loading has ended.
        awaitMainLooper { rate()?.compoundDrawables?.all { it == null } == true && cab.findViewById<View>(R.id.profile_badges_loading_group).visibility == View.GONE }
        assertEquals("", rate().text.toString())

        // With the backend stopped, the retry fetch fails, which is what shows the retry group.
        standIn.backend.stop()
        cab.findViewById<View>(R.id.profile_retry_badges_btn).performClick()
        awaitMainLooper { cab.findViewById<View>(R.id.profile_badges_retry_group).visibility == View.VISIBLE }
    }
}
