/*
 * Checks that the club tab's points text is fetched again when the user comes back home from a web
 * service page and from the charge screen. The backend stub gets a loyalty link and two services,
 * FinScreens opens the host, and twice the stored points change while another screen is on top.
 * Each time the test waits for the tab text to show the new value after returning.
 */
package home

import android.view.View
import app.galdeto.passenger.R
import cab.tallano.superapp.units.home_pager2.HomePager2View
import cab.tallano.superapp.units.pwa.PwaView
import fin.FinScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Leaving a web service or the SIM charge fetches the club points again, so the club tab shows what was earned there. */
@RunWith(RobolectricTestRunner::class)
class ClubPointsRefreshTest {
    /**
     * The rule supplies the backend stub that HomeEndpoints and FinScreens both read from and
     * write into.
     */
    @get:Rule val standIn = StandInBackend()

    @Test
    fun leavingAWebServiceOrTheChargeRefreshesTheClubTabPoints() {
        val home = HomeEndpoints.of(standIn.backend)
        home.setLoyaltyLink(standIn.backend.baseUrl() + "/club")
        home.putService(50, 4, "Shop", "https://shop.example/app")
        home.putService(4, 5, "Charge", "https://charge.example")
        val screens = FinScreens(standIn.backend, PHONE)
        // Tab index 1 is the club tab, which is present here because a loyalty link was set just
        // above.
        val clubTab = awaitHomeDestinationView<HomePager2View>(screens.activity).homeTabLayout!!.getTabAt(1)!!

        awaitMainLooper { screens.activity.findViewById<View>(R.id.service_item_one)?.visibility == View.VISIBLE }
        screens.activity.findViewById<View>(R.id.service_item_one).performClick()
        screens.idle()
        // The points change only after the web page has opened, so "300 points" can reach the tab
        // only through a fetch made on the way back.
        home.putPoints(PHONE, 300)
        screens.screen<PwaView>().homeImageButton.performClick()
        screens.idle()
        assertEquals(R.id.homeNavHost, screens.overTheMap.currentDestination?.id)
        awaitMainLooper { clubTab.text.toString() == "300 points" }

        screens.open("rideapp://open/services/charge")
        assertEquals(R.id.dorraToController, screens.overTheMap.currentDestination?.id)
        // The same holds for the charge screen: 450 is stored while it is on top and must be
        // refetched after navigateUp.
        home.putPoints(PHONE, 450)
        screens.overTheMap.navigateUp()
        screens.idle()
        awaitMainLooper { clubTab.text.toString() == "450 points" }
    }

    private companion object {
        const val PHONE = "09120000071"
    }
}
