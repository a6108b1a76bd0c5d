package app.deeplink.dispatchers

import android.os.Looper
import app.galdeto.passenger.R
import app.link.DeepLinkParser
import app.superapp.home.ui.AppRouter
import app.superapp.pwa.PwaInteractor
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.StandInBackend
import testsupport.startSuperApp

/**
 * Services and super-app links handed to the app's deep-link manager, with the home content the
 * splash fetched from the backend, open the screen the link names on the super-app host's
 * over-the-map graph.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesDeepLinkTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Test
    fun servicesAndSuperAppLinksOpenTheNamedScreenAndOnlyWhitelistedPages() {
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
        backend.putHomeService("Food", "https://cdn.example/food.png", "https://food.example")
        backend.putHomeService("Market", "https://cdn.example/market.png", "https://market.example")
        backend.putHomeService("Sim charge", "https://cdn.example/charge.png", "https://charge.example")
        signIn(backend, "09120000003")
        val activity = startSuperApp()
        val component = AppComponentFactory.getAppComponent()!!
        val home = component.homeContentManager
        assertNotNull(home.homeContent)
        val manager = component.deepLinkManager
        val overTheMap = activity.overTheMapNavController
        val router = AppRouter().apply { navigationController = overTheMap }

        fun open(link: String) {
            manager.setDeepLink(DeepLinkParser.parse(link))
            manager.handleDeepLink(router)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A named service path opens its screen when the home holds that service (charge is id 4).
        open("rideapp://open/services/charge")
        assertEquals(R.id.dorraToController, overTheMap.currentDestination?.id)
        overTheMap.popBackStack(R.id.homeNavHost, false)
        // Bill payment is service 18, which this home lacks: nothing opens.
        open("rideapp://open/services/bill")
        assertEquals(R.id.homeNavHost, overTheMap.currentDestination?.id)

        // The host raised the super-app flag when it opened with its content.
        assertTrue(home.isSuperAppEnabled)
        // A page on a host outside the whitelist is refused.
        open("rideapp://open/services/1?url=https://evil.example/pay")
        assertEquals(R.id.homeNavHost, overTheMap.currentDestination?.id)
        // A whitelisted page opens the service's PWA, with the session token put in for $token.
        open("rideapp://open/services/1?url=https://bill.example/pay?t=\$token")
        assertEquals(R.id.pwaController, overTheMap.currentDestination?.id)
        val pwa = PwaInteractor.lastPwaInstance.get()!!
        assertEquals(1L, pwa.service.id)
        assertEquals("https://bill.example/pay?t=" + home.token, pwa.service.referralLink)
        assertFalse(home.token.isNullOrEmpty())

        // A universal link naming a service by ?superapp_service= opens that service's screen.
        open("https://deeplink.example?superapp_service=4")
        assertEquals(R.id.dorraToController, overTheMap.currentDestination?.id)
        assertFalse(manager.hasPendingDeepLink())
    }

}
