/*
 * Checks under Robolectric that the welcome screen, put by hand into the root activity's
 * navigation host, shows a "Change language" button and a visible lower part, and that the first
 * clickable span in its terms text navigates to the web host. The test then checks that the web
 * host's URL argument is the backend's base URL plus "/terms/en" and that its top bar is gone. The
 * main looper is idled after each step so that fragment transactions and navigation settle before
 * anything is read.
 */
package homemenu

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import app.unit.webhost.WebHostInteractor
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.units.webhost.WebHostView
import dalvatro.WelcomeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInBackend

/**
 * The welcome screen (no navigation graph of the program holds it yet: here it is put in the cab
 * host by hand): it offers the other language and its terms link opens the terms page in the
 * web host without a top bar.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    /**
     * JUnit builds a fresh StandInBackend for each test, and the expected terms URL is built from
     * its backend's baseUrl().
     */
    @get:Rule val standIn = StandInBackend()

    @Test
    fun welcomeOffersTheOtherLanguageAndItsTermsOpenInTheWebHost() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        // commitNow runs the transaction before returning, so the lookup a few lines below finds
        // the controller without waiting for a posted commit.
        host.childFragmentManager.beginTransaction().add(R.id.activity_root_controller_container, WelcomeController()).commitNow()
        // Advances the main looper by one second so that tasks delayed by up to that much run
        // before the welcome views are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val welcome = host.childFragmentManager.fragments.first { it is WelcomeController }.requireView()
        assertEquals("Change language", welcome.findViewById<Button>(R.id.view_welcome_first_language_button).text.toString())
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.view_welcome_lower_part).visibility)

        val terms = welcome.findViewById<TextView>(R.id.view_welcome_terms_tv).text as Spanned
        // Only the first ClickableSpan in the terms text is clicked, and the welcome root view is
        // passed as the widget argument.
        terms.getSpans(0, terms.length, ClickableSpan::class.java)[0].onClick(welcome)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webHostController, activity.navigationController!!.currentDestination?.id)
        // After the navigation the web host fragment is the host's primary navigation fragment,
        // which is how its arguments and view are reached.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(standIn.backend.baseUrl() + "/terms/en", page.requireArguments().getString(WebHostInteractor.CONTENT_URL_KEY))
        assertTrue(page.requireView() is WebHostView)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.view_web_host_top_bar).visibility)
    }
}
