/*
 * Checks the About screen in two ways. The first seeds the backend's about text, walks from the
 * side menu with openSideMenu and clickRow, waits for the text, and reads the intent the terms
 * cell starts from the activity's shadow, expecting the backend's base URL plus "/terms". The
 * second opens the super-app home through CabStart, stops the backend, navigates straight to the
 * about destination, and expects the bundled text and no started activity from the terms cell.
 */
package ridehistory

import android.widget.TextView
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.clickRow
import ride.openSideMenu
import stubs.backend.putAboutContent
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** About, opened from the cab side menu: the stand-in's text, the version, the terms. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @get:Rule val standIn = StandInBackend()
    private val phone = "09120000010"

    @Test
    fun aboutShowsTheServersTextAndOpensTheTerms() {
        standIn.backend.putAboutContent("We drive you cab.")
        val cab = openSideMenu(standIn, phone).apply { clickRow(getString(R.string.side_menu_about)) }
        // A lambda, so each poll re-reads a view that is null before the screen exists.
        val content = { cab.findViewById<TextView>(R.id.about_us_content_text_view)?.text?.toString() }
        awaitMainLooper { content() == "We drive you cab." }
        assertEquals(true, cab.findViewById<TextView>(R.id.about_us_version_text_view).text.startsWith("Version"))
        cab.findViewById<TextView>(R.id.about_us_terms_cell).performClick()
        assertEquals(standIn.backend.baseUrl() + "/terms", shadowOf(cab).nextStartedActivity.dataString)
    }

    @Test
    fun withoutTheServerTheBundledTextShows() {
        val cab = CabStart(standIn.backend).openHome()
        standIn.backend.stop()
        cab.overTheMapNavController.navigate(R.id.toSuperAppAboutUsController)
        awaitMainLooper { cab.findViewById<TextView>(R.id.about_us_content_text_view)?.text?.toString() == "A ride-hailing app." }
        cab.findViewById<TextView>(R.id.about_us_terms_cell).performClick()
        assertEquals(null, shadowOf(cab).nextStartedActivity)
    }
}
