package home

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.utils.KeyValueStore
import app.deeplink.DeepLinkOpener
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.superapp.data.vouchers.VoucherResponse
import app.voucher.center.ui.VouchersAdapter
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.home_pager.HomePagerView
import cab.tallano.superapp.units.home_pager2.HomePager2View
import cab.tallano.superapp.units.voucher_center.VoucherCenterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.startManifestProviders

/**
 * The home pagers as the super-app host shows them after the splash: their tabs follow the home
 * content, the vouchers tab carries the stand-in's unseen-voucher count, and a tab shows its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomePagerTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private val home get() = HomeEndpoints.of(backend)

    @Before
    fun setUp() {
        startManifestProviders()
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
    }

    @Test
    fun pager2ShowsTheTabsWithTheUnseenVouchersBadgeAndTheVoucherCenter() {
        val food = home.putVoucherCategory("Food")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        home.putVoucher(food, "Food", "Free delivery", "SHIP0", true)
        home.setLoyaltyLink(backend.baseUrl() + "/club")
        val activity = openSuperApp()

        val pager = awaitView<HomePager2View>(activity)
        val tabs = pager.homeTabLayout!!
        assertEquals(listOf("TAB_HOME", "TAB_LOYALTY", "TAB_VOUCHER_CENTER"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        val vouchersTab = tabs.getTabAt(2)!!
        awaitMainLooper { vouchersTab.badge?.number == 2 }

        vouchersTab.view.performClick()
        val vouchers = awaitVouchers(activity, 2)
        assertEquals(listOf("FOOD10", "SHIP0"), vouchers.map { it.promotionCode })
        assertEquals("TAB_VOUCHER_CENTER", activity.getTabSelector())
        assertNull(vouchersTab.badge)
    }

    @Test
    fun pager2WithoutVouchersOrClubShowsOnlyTheHome() {
        val activity = openSuperApp()

        val pager = awaitView<HomePager2View>(activity)
        assertEquals(0, pager.homeTabLayout!!.tabCount)
        assertEquals("TAB_HOME", pager.getCurrentTabName())
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.recycler_view_home) != null }
    }

    @Test
    fun pager1BottomBarCountsUnseenVouchersAndOpensTheVoucherCenter() {
        val food = home.putVoucherCategory("Food")
        for (i in 1..120) home.putVoucher(food, "Food", "Voucher $i", "CODE$i", true)
        val activity = openSuperApp()
        activity.setHomeDestination(R.id.homePager)

        val pager = awaitView<HomePagerView>(activity)
        val menu = pager.navigationView.menu
        assertNull(menu.findItem(R.id.navigation_loyalty))
        // More than 99 shows the capped text.
        awaitMainLooper { badgeText(pager, R.id.navigation_vouchers) == "99+" }

        pager.navigationView.findViewById<android.view.View>(R.id.navigation_vouchers).performClick()
        awaitVouchers(activity, 120)
        assertEquals("TAB_VOUCHER_CENTER", pager.getCurrentTabName())
        assertNull(badgeText(pager, R.id.navigation_vouchers))
    }

    private fun openSuperApp(): SuperAppActivity {
        signIn(backend, PHONE)
        val app = RuntimeEnvironment.getApplication()
        // The home shows its tour on the first visit; this passenger has seen it.
        KeyValueStore(app).put("HAS_SEEN_JEK_TOUR_SHARED_PREF_KEY", true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
        val intent = DeepLinkOpener(app.packageName).openSuperApp().setClassName(app, SuperAppActivity::class.java.name)
        return Robolectric.buildActivity(SuperAppActivity::class.java, intent).setup().visible().get()
    }

    private inline fun <reified V> awaitView(activity: SuperAppActivity): V {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
        awaitMainLooper { host.childFragmentManager.fragments.firstOrNull()?.view is V }
        return host.childFragmentManager.fragments.first().view as V
    }

    private fun awaitVouchers(activity: SuperAppActivity, count: Int): List<VoucherResponse> {
        lateinit var adapter: VouchersAdapter
        awaitMainLooper {
            adapter = findVoucherCenter(activity)?.vouchersAdapter ?: return@awaitMainLooper false
            adapter.items.filterIsInstance<VoucherResponse>().size == count
        }
        return adapter.items.filterIsInstance<VoucherResponse>()
    }

    private fun findVoucherCenter(activity: SuperAppActivity): VoucherCenterView? {
        val list = activity.findViewById<RecyclerView>(R.id.voucher_center_recycler_view_vouchers) ?: return null
        return list.parent?.parent as? VoucherCenterView
    }

    /** The text of the badge BadgeUtils puts on a bottom-bar item (its third child), if any. */
    private fun badgeText(pager: HomePagerView, itemId: Int): String? {
        val item = pager.navigationView.findViewById<android.view.ViewGroup>(itemId)
        return if (item.childCount == 3) (item.getChildAt(2) as android.widget.TextView).text.toString() else null
    }

    private fun SuperAppActivity.getTabSelector(): String? {
        val host = supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
        return (host.childFragmentManager.fragments.first().view as HomePager2View).getCurrentTabName()
    }

    private companion object {
        const val PHONE = "09120000031"
    }
}
