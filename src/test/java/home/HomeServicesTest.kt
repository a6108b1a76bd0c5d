/*
 * Exercises the first tab of the home with services, banners and dynamic cards seeded on the
 * backend stub. Tapping a service slot, a services-grid entry or a banner is checked against the
 * over-the-map controller's destination, or against the activity started for the cab service.
 * Dynamic cards are read straight from the HomeAdapter rows once the list has bound them. The last
 * test builds a promotion row holder by itself to check that rebinding replaces its items.
 */
package home

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.syribex.model.BaseServicePresentation
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkOpener
import app.galdeto.passenger.R
import app.superapp.home.view.HomeAdapter
import app.syribex.model.BannersItem
import app.syribex.model.SyriBexItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import cab.tallano.superapp.units.home_pager2.HomePager2View

/**
 * The home (first tab of the pager) with the stand-in's services, banners and dynamic cards:
 * tapping a service or banner opens its part, and a dynamic-card section fills from the card
 * endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServicesTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private val home get() = HomeEndpoints.of(backend)

    @Test
    fun tappingAServiceOpensItsPartByKindAndId() {
        // Services are added in slot order: Shop, Bill, Internet and Cab land in service_item_one
        // to four, which is the order the taps below expect.
        home.putService(50, 4, "Shop", "https://shop.example/app")
        home.putService(18, 5, "Bill", "https://bill.example")
        home.putService(30, 5, "Internet", "https://net.example")
        home.putService(1, 1, "Cab", "https://cab.example")
        // A fifth service goes to the services grid of the home's list.
        home.putService(4, 5, "Charge", "https://charge.example")
        val activity = openSuperApp(backend, PHONE)
        awaitHomeDestinationView<HomePager2View>(activity)
        // Waiting for the fourth slot to become visible ensures all four slots are bound before
        // any tap.
        awaitMainLooper { activity.findViewById<View>(R.id.service_item_four)?.visibility == View.VISIBLE }
        val overTheMap = activity.overTheMapNavController

        // tap clicks the view and drains the main looper. It keeps the destination id, then pops
        // back to homeNavHost, so every tap starts from the home; also returns the id read before
        // the pop.
        fun tap(item: Int): Int? {
            activity.findViewById<View>(item).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return overTheMap.currentDestination?.id.also { overTheMap.popBackStack(R.id.homeNavHost, false) }
        }
        // The Shop service opens the web page controller.
        assertEquals(R.id.pwaController, tap(R.id.service_item_one))
        // In-app services need the network: without it the no-internet dialog shows instead.
        assertEquals(R.id.homeNavHost, tap(R.id.service_item_two))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // Granting the network-state permission and giving the active network
        // NET_CAPABILITY_INTERNET lets the same slot reach the bill payment screen on the next
        // tap.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        assertEquals(R.id.billPaymentController, tap(R.id.service_item_two))
        // The Internet service in the third slot opens zaltaRexController.
        assertEquals(R.id.zaltaRexController, tap(R.id.service_item_three))
        lateinit var grid: RecyclerView
        // The grid is captured inside the poll, which ends once it exists and holds one child, the
        // fifth (Charge) service.
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.recycler_view_services)?.also { grid = it }?.childCount == 1 }
        grid.getChildAt(0).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The Charge entry in the grid opens dorraToController. It is popped by hand because it is
        // not clicked through tap.
        assertEquals(R.id.dorraToController, overTheMap.currentDestination?.id)
        overTheMap.popBackStack(R.id.homeNavHost, false)
        // The cab service leaves the super-app for the cab screens.
        assertEquals(R.id.homeNavHost, tap(R.id.service_item_four))
        val started = shadowOf(activity).nextStartedActivity
        // The started activity's data must equal the cab deep link that DeepLinkOpener builds for
        // this package name.
        assertEquals(DeepLinkOpener(activity.packageName).openCab().dataString, started.dataString)
    }

    @Test
    fun aDynamicCardSectionFillsFromTheCardEndpoint() {
        // Five services are needed because the home's list, where card sections go, appears only
        // with the fifth.
        putFiveHomeServices(backend)
        home.putCard("offers", "Pizza", "https://cdn.example/pizza.png", "https://food.example/pizza")
        home.putCard("offers", "Sushi", "https://cdn.example/sushi.png", "https://food.example/sushi")
        val activity = openSuperApp(backend, PHONE)

        lateinit var section: SyriBexItem
        // The poll tolerates both a list that is not yet inflated and an adapter with no card
        // section yet, and ends only when the section has both cards.
        awaitMainLooper {
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view_home) ?: return@awaitMainLooper false
            section = (list.adapter as HomeAdapter).dataItems.filterIsInstance<SyriBexItem>().firstOrNull() ?: return@awaitMainLooper false
            section.items?.size == 2
        }
        // The section keeps the id passed to putCard, and its items keep their insertion order.
        assertEquals("offers", section.id)
        assertEquals(listOf("Pizza", "Sushi"), section.items!!.map { it.title })
        assertTrue(section.state != 1)
    }

    @Test
    fun aBannerOpensItsPageAndTheNewDesignShowsNoPromotionRow() {
        home.putBanner("Deals", 4, "https://cdn.example/pizza.png", "https://deals.example/pizza")
        val activity = openSuperApp(backend, PHONE)
        val overTheMap = activity.overTheMapNavController

        lateinit var banner: View
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.recycler_view_banners)?.getChildAt(0)?.also { banner = it } != null }
        // The home's rows are exactly one BannersItem, with no promotion row alongside it in this
        // design.
        val rows = (activity.findViewById<RecyclerView>(R.id.recycler_view_home).adapter as HomeAdapter).dataItems
        assertEquals(listOf(BannersItem::class.java), rows.map { it.javaClass })
        banner.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.pwaController, overTheMap.currentDestination?.id)
        // The banner's link reaches the web page controller as the referralLink of a
        // BaseServicePresentation stored under "SERVICE_ITEM_KEY".
        val service = overTheMap.currentBackStackEntry!!.arguments!!.getParcelable<BaseServicePresentation>("SERVICE_ITEM_KEY")!!
        assertEquals("https://deals.example/pizza", service.referralLink)
    }

    @Test
    fun aReboundPromotionRowShowsTheNewPromotions() {
        // A plain activity is enough to inflate the row layout, so this test needs no backend
        // data.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val row = android.view.LayoutInflater.from(activity).inflate(R.layout.super_app_item_home_header_group, android.widget.FrameLayout(activity), false)
        // A dynamic proxy implements the adapter listener, answering every call with null.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeAdapter.HomeAdapterListener::class.java)) { _, _, _ -> null }
        val holder = app.ride.state.holder.PromotionSectionViewHolder(row, listener as HomeAdapter.HomeAdapterListener)
        holder.bind(app.syribex.model.PromotionItem(items = listOf(app.syribex.model.ServicePresentation())))
        // Binding one promotion and then two must leave the inner adapter with 2 items, so a
        // rebind replaces the list rather than keeping the first one.
        holder.bind(app.syribex.model.PromotionItem(items = listOf(app.syribex.model.ServicePresentation(), app.syribex.model.ServicePresentation())))
        assertEquals(2, holder.promotionsRecycler.adapter!!.itemCount)
    }

    private companion object {
        const val PHONE = "09120000032"
    }
}
