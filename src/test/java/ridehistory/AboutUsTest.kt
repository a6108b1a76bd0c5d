package ridehistory

import android.widget.TextView
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.putAboutContent
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** About, opened over the super-app home as its profile menu does: the stand-in's text, the version, the terms. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun aboutShowsTheServersTextAndOpensTheTerms() {
        standIn.backend.putAboutContent("We drive you home.")
        val home = CabStart(standIn.backend).openHome()
        home.overTheMapNavController.navigate(R.id.toSuperAppAboutUsController)
        val content = { home.findViewById<TextView>(R.id.about_us_content_text_view)?.text?.toString() }
        awaitMainLooper { content() == "We drive you home." }
        assertEquals(true, home.findViewById<TextView>(R.id.about_us_version_text_view).text.startsWith("Version"))
        home.findViewById<TextView>(R.id.about_us_terms_cell).performClick()
        assertEquals(standIn.backend.baseUrl() + "/terms", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun withoutTheServerTheBundledTextShows() {
        val home = CabStart(standIn.backend).openHome()
        standIn.backend.stop()
        home.overTheMapNavController.navigate(R.id.toSuperAppAboutUsController)
        awaitMainLooper { home.findViewById<TextView>(R.id.about_us_content_text_view)?.text?.toString() == "A ride-hailing app." }
        home.findViewById<TextView>(R.id.about_us_terms_cell).performClick()
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
