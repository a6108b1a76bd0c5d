/*
 * Drives the super-app host's two home pager designs against a backend stub and checks which tabs
 * or bottom-bar items they build from the home content. It also checks the unseen-voucher badge
 * count and its capping, that tapping a tab or item opens its page and clears the badge, and where
 * the profile and add-credit buttons navigate. Each test seeds the stub before openSuperApp and
 * then polls the main looper, because the views fill asynchronously. The first pager is reached
 * only by setting the home destination by hand.
 */
package home

import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data_access_layer.network.requests.CreditRequest
import org.robolectric.Shadows.shadowOf
import app.superapp.data.vouchers.VoucherResponse
import app.voucher.center.ui.VouchersAdapter
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.home_pager.HomePagerView
import cab.tallano.superapp.units.home_pager2.HomePager2View
import cab.tallano.superapp.units.voucher_center.VoucherCenterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The home pagers as the super-app host shows them after the splash: their tabs follow the home
 * content, the vouchers tab carries the stand-in's unseen-voucher count, and a tab shows its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomePagerTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    /**
     * Both properties are getters, so every use reads the rule's current backend, and
     * HomeEndpoints.of wraps it for the home-specific entries.
     */
    private val home get() = HomeEndpoints.of(backend)

    @Before
    fun setUp() {
        // Every test starts with this one home service already on the backend.
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
    }

    @Test
    fun pager2ShowsTheTabsWithTheUnseenVouchersBadgeAndTheVoucherCenter() {
        // Two vouchers go into one category, and the badge below waits for exactly 2.
        val food = home.putVoucherCategory("Food")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        home.putVoucher(food, "Food", "Free delivery", "SHIP0", true)
        home.setLoyaltyLink(backend.baseUrl() + "/club")
        val activity = openSuperApp(backend, PHONE)

        val pager = awaitHomeDestinationView<HomePager2View>(activity)
        val tabs = pager.homeTabLayout!!
        // Tabs are matched by tag rather than text, and the expected order is home, loyalty, then
        // voucher center.
        assertEquals(listOf("TAB_HOME", "TAB_LOYALTY", "TAB_VOUCHER_CENTER"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        val vouchersTab = tabs.getTabAt(2)!!
        // The badge number arrives after the voucher request completes, so the test polls instead
        // of asserting at once.
        awaitMainLooper { vouchersTab.badge?.number == 2 }

        vouchersTab.view.performClick()
        val vouchers = awaitVouchers(activity, 2)
        assertEquals(listOf("FOOD10", "SHIP0"), vouchers.map { it.promotionCode })
        assertEquals("TAB_VOUCHER_CENTER", pager.getCurrentTabName())
        // Once the voucher center has been opened, the tab's badge is removed entirely rather than
        // set to zero.
        assertNull(vouchersTab.badge)

        // Back goes to the home tab first, and leaves the host only from there.
        activity.onBackPressed()
        // Idling the looper runs the posted tab switch before the current tab name is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TAB_HOME", pager.getCurrentTabName())
        assertFalse(activity.isFinishing)
        // Pressing back a second time, now from the home tab, finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pager2WithoutVouchersOrClubShowsOnlyTheHome() {
        val activity = openSuperApp(backend, PHONE)

        val pager = awaitHomeDestinationView<HomePager2View>(activity)
        // With neither vouchers nor a loyalty link the tab layout holds zero tabs, yet the pager
        // still reports TAB_HOME as current.
        assertEquals(0, pager.homeTabLayout!!.tabCount)
        assertEquals("TAB_HOME", pager.getCurrentTabName())
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.recycler_view_home) != null }
    }

    @Test
    fun pager2LoyaltyTabShowsTheClubPointsOrClubWithoutThem() {
        home.setLoyaltyLink(backend.baseUrl() + "/club")
        val activity = openSuperApp(backend, PHONE)
        val loyaltyTab = awaitHomeDestinationView<HomePager2View>(activity).homeTabLayout!!.getTabAt(1)!!
        assertEquals("TAB_LOYALTY", loyaltyTab.tag)
        // The points fetch is triggered directly on the home content manager from the app
        // component, not through any screen.
        val content = AppComponentFactory.getAppComponent()!!.homeContentManager

        // A purchase refreshes the points; a passenger the club doesn't know gets the Club title.
        content.fetchAndRefreshUserTallanoClubPoints().subscribe({}, {})
        awaitMainLooper { loyaltyTab.text.toString() == "Club" }

        // After 1250 points are stored for this phone, a second fetch turns the tab text into
        // "1250 points".
        home.putPoints(PHONE, 1250)
        content.fetchAndRefreshUserTallanoClubPoints().subscribe({}, {})
        awaitMainLooper { loyaltyTab.text.toString() == "1250 points" }
    }

    @Test
    fun pager2ProfileAndAddCreditButtonsOpenTheirScreens() {
        val activity = openSuperApp(backend, PHONE)
        awaitHomeDestinationView<HomePager2View>(activity)
        // The over-the-map controller holds the screens pushed above the home, so destinations are
        // checked there.
        val overTheMap = activity.overTheMapNavController

        activity.findViewById<android.view.View>(R.id.ic_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileSideMenu, overTheMap.currentDestination?.id)
        // Popping back to homeNavHost, which itself stays (inclusive false), makes the next button
        // start from the home.
        overTheMap.popBackStack(R.id.homeNavHost, false)

        activity.findViewById<android.view.View>(R.id.ic_add_wallet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.topUpPaymentController, overTheMap.currentDestination?.id)
        // The top-up destination receives CreditRequest.PLACE.JEK_TOPUP under the argument key
        // "Key Place".
        assertEquals(CreditRequest.PLACE.JEK_TOPUP, overTheMap.currentBackStackEntry!!.arguments!!.getSerializable("Key Place"))
    }

    @Test
    fun pager1BottomBarCountsUnseenVouchersAndOpensTheVoucherCenter() {
        val food = home.putVoucherCategory("Food")
        // 120 vouchers exceed the badge's limit, which produces the capped text asserted below.
        for (i in 1..120) home.putVoucher(food, "Food", "Voucher $i", "CODE$i", true)
        val activity = openSuperApp(backend, PHONE)
        // The host's design test always picks the second pager: the first is set as it would set it.
        activity.setHomeDestination(R.id.homePager)

        val pager = awaitHomeDestinationView<HomePagerView>(activity)
        val menu = pager.navigationView.menu
        // No loyalty link is set in this test, so the bottom bar has no loyalty item.
        assertNull(menu.findItem(R.id.navigation_loyalty))
        // More than 99 shows the capped text.
        awaitMainLooper { badgeText(pager, R.id.navigation_vouchers) == "99+" }

        pager.navigationView.findViewById<android.view.View>(R.id.navigation_vouchers).performClick()
        // The voucher center lists all 120 vouchers even though the badge showed "99+".
        awaitVouchers(activity, 120)
        assertEquals("TAB_VOUCHER_CENTER", pager.getCurrentTabName())
        assertNull(badgeText(pager, R.id.navigation_vouchers))
    }

    /** The text of the badge BadgeUtils puts on a bottom-bar item (its third child), if any. */
    private fun badgeText(pager: HomePagerView, itemId: Int): String? {
        val item = pager.navigationView.findViewById<android.view.ViewGroup>(itemId)
        // The badge is taken to be the item's third child, so any other child count yields null.
        // This is how the test sees the badge removed after the tap.
        return if (item.childCount == 3) (item.getChildAt(2) as android.widget.TextView).text.toString() else null
    }

    private companion object {
        const val PHONE = "09120000031"
    }
}
