package homemenu

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.tallano.retention.voucherplatform.impl.units.voucherplatform.VoucherPlatformController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.HomeEndpoints
import stubs.backend.HomeMenuEndpoints
import testsupport.StandInBackend
import auth.showsText
import testsupport.awaitMainLooper
import testsupport.signIn

/** Hosts a unit's controller (no place of the program opens these modules) in a plain activity. */
fun <T : Fragment> host(controller: T): T {
    // Builds the activity without running its lifecycle yet, so the theme can still be set before
    // creation.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The theme has to be in place before setup runs onCreate, because Material components views
    // fail to inflate under a theme that is not a MaterialComponents one.
    activity.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    // commitNow adds the controller synchronously into the activity's content frame, so
    // requireView works as soon as host returns.
    activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, controller).commitNow()
    return controller
}

/**
 * Lays the list out at 1080 by 4000 px, tall enough that all rows in these tests get child views.
 * It returns the same list so calls can chain.
 */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/**
 * The voucher platform (no place of the program opens it: shown on its own) lists the passenger's
 * active vouchers over pages, the new ones marked; copying a code puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherPlatformTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun listsActiveVouchersOverPagesAndCopiesACode() {
        val catalogue = HomeEndpoints.of(standIn.backend)
        val food = catalogue.putVoucherCategory("Food")
        // Puts eleven vouchers with true as the last argument, then one with false. The count of
        // 11 below shows that only the first eleven are listed.
        for (i in 1..11) catalogue.putVoucher(food, "Shop $i", "$i% off", "CODE$i", true)
        catalogue.putVoucher(food, "Old", "expired", "OLD", false)
        signIn(standIn.backend, "09120000021")

        val controller = host(VoucherPlatformController())
        val list = controller.requireView().findViewById<RecyclerView>(R.id.voucher_recycler_view)
        val loading = controller.requireView().findViewById<View>(R.id.voucher_platform_root_view_loading)
        // Waits both for the loading view to go and for the adapter to have items, so the count is
        // read after loading has ended.
        awaitMainLooper { loading.visibility == View.GONE && (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(11, list.adapter!!.itemCount)
        val first = list.laidOut().getChildAt(0) as LinearLayout
        // The first row is Shop 11, the last voucher put, marked New. Each row is a LinearLayout
        // whose child 0 holds the text and whose child 1 is the copy control clicked next.
        assertEquals("New\nShop 11\n11% off\nCODE11", (first.getChildAt(0) as TextView).text.toString())

        first.getChildAt(1).performClick()
        val clipboard = controller.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CODE11", clipboard.primaryClip!!.getItemAt(0).text)
    }
}

/**
 * The about-to-expire list of the promotion center (no place of the program opens it: shown on its
 * own) keeps the active vouchers that expire within three days, soonest first; a tap copies the code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutToExpireVouchersTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun listsTheVouchersExpiringSoonestFirstAndCopiesACode() {
        val catalogue = HomeEndpoints.of(standIn.backend)
        val food = catalogue.putVoucherCategory("Food")
        // Expiry offsets are in seconds: 2 × 86,400 = 172,800 is two days, 3,600 is one hour, and
        // 30 × 86,400 = 2,592,000 is thirty days. Only Soon and Late are active and within three
        // days. Far is too late, Off is inactive, and Never has no expiry set.
        catalogue.expireIn(catalogue.putVoucher(food, "Late", "in two days", "LATE", true), 2 * 86_400)
        catalogue.expireIn(catalogue.putVoucher(food, "Soon", "in an hour", "SOON", true), 3_600)
        catalogue.expireIn(catalogue.putVoucher(food, "Far", "in a month", "FAR", true), 30 * 86_400)
        catalogue.expireIn(catalogue.putVoucher(food, "Off", "inactive", "OFF", false), 60)
        catalogue.putVoucher(food, "Never", "no end", "NEVER", true)
        signIn(standIn.backend, "09120000022")

        val controller = host(cab.tallano.retention.promotionCenter.impl.units.aboutToExpireVouchers.AboutToExpireVouchersListController())
        val list = controller.requireView().findViewById<RecyclerView>(R.id.voucher_center_recycler_view_vouchers)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        list.laidOut()
        // Soon, at 3,600 s, sorts before Late, at 172,800 s.
        assertEquals(listOf("Soon\nin an hour\nSOON", "Late\nin two days\nLATE"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // Child 1 is Late, so LATE is the code expected on the clipboard.
        list.getChildAt(1).performClick()
        val clipboard = controller.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("LATE", clipboard.primaryClip!!.getItemAt(0).text)
    }
}

/**
 * The promotion center's home (no place of the program opens it: shown on its own): the bar tells
 * of the new vouchers, "All" lists every voucher, a category filters them (its empty state when it
 * holds none), and a tapped voucher's code goes to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionCenterHomeTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun listsNewVouchersByCategoryAndCopiesACode() {
        val catalogue = HomeEndpoints.of(standIn.backend)
        val food = catalogue.putVoucherCategory("Food")
        catalogue.putVoucherCategory("Travel")
        catalogue.putVoucher(food, "Pizza Place", "20% off", "PIZZA20", true)
        catalogue.putVoucher(food, "Burger Bar", "free fries", "FRIES", true)
        signIn(standIn.backend, "09120000023")

        val controller = host(cab.tallano.retention.promotionCenter.impl.units.home.PromotionCenterController())
        val view = controller.requireView()
        val vouchers = view.findViewById<RecyclerView>(R.id.voucher_center_recycler_view_vouchers)
        awaitMainLooper { (vouchers.adapter?.itemCount ?: 0) > 0 }
        val bar = view.findViewById<View>(R.id.in_app_notification)
        assertEquals(View.VISIBLE, bar.visibility)
        val categories = view.findViewById<RecyclerView>(R.id.voucher_center_recycler_view_categories).laidOut()
        // All comes first, ahead of the two seeded categories.
        assertEquals(listOf("All", "Food", "Travel"), (0 until categories.childCount).map { (categories.getChildAt(it) as TextView).text.toString() })
        vouchers.laidOut()
        // Vouchers appear in the order they were put, unlike the voucher platform above, where the
        // last one put comes first.
        assertEquals(listOf("Pizza Place\n20% off\nPIZZA20", "Burger Bar\nfree fries\nFRIES"),
            (0 until vouchers.childCount).map { (vouchers.getChildAt(it) as TextView).text.toString() })

        // Child 1 is Burger Bar, whose code is FRIES.
        vouchers.getChildAt(1).performClick()
        val clipboard = controller.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FRIES", clipboard.primaryClip!!.getItemAt(0).text)

        // Child 2 is Travel, since All sits at index 0. Travel holds no vouchers, so the adapter
        // ends empty and the empty group shows.
        categories.getChildAt(2).performClick()
        val empty = view.findViewById<View>(R.id.voucher_center_empty_view_group)
        awaitMainLooper { empty.visibility == View.VISIBLE }
        assertEquals("No Travel vouchers", view.findViewById<TextView>(R.id.empty_state_title).text.toString())
        assertEquals(0, vouchers.adapter!!.itemCount)
    }

    @Test
    fun aPromotionTappedAfterTheViewIsBoundAgainCopiesItsCode() {
        // The view is driven directly here rather than through the backend, to check that a list
        // on the new binding still copies a tapped code.
        val (controller, view, binding) = reboundHome()
        view.showPromotionsList(listOf(models.PromotionItem(1, "Spring", "10% off", "SPRING10", true)))
        awaitMainLooper { binding.rvPromotions.adapter?.itemCount == 1 }
        binding.rvPromotions.laidOut().getChildAt(0).performClick()
        // This click is checked after a 600 ms clock advance, while the vouchers test below reads
        // the clipboard straight after its click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

        val clipboard = controller.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING10", clipboard.primaryClip?.getItemAt(0)?.text)
    }

    @Test
    fun vouchersShownAfterTheViewIsBoundAgainAreListedAndCopied() {
        val (controller, view, binding) = reboundHome()
        view.showVouchersList(listOf(model.VoucherItem(2, "Burger Bar", "free fries", "FRIES", null)))
        val vouchers = binding.voucherCenterRecyclerViewVouchers
        assertEquals(1, vouchers.adapter?.itemCount)
        vouchers.laidOut().getChildAt(0).performClick()

        val clipboard = controller.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FRIES", clipboard.primaryClip?.getItemAt(0)?.text)
    }

    /** The home shown with a voucher, then its view unbound and bound again to a new binding, as a real bind does. */
    private fun reboundHome(): Triple<Fragment, cab.tallano.retention.promotionCenter.impl.units.home.PromotionCenterView, databinding.PromotionCenterBinding> {
        val catalogue = HomeEndpoints.of(standIn.backend)
        catalogue.putVoucher(catalogue.putVoucherCategory("Food"), "Pizza Place", "20% off", "PIZZA20", true)
        signIn(standIn.backend, "09120000023")
        val controller = host(cab.tallano.retention.promotionCenter.impl.units.home.PromotionCenterController())
        // The cast needs the controller's root view to be a PromotionCenterView, whose unBind and
        // bind the helper calls next.
        val view = controller.requireView() as cab.tallano.retention.promotionCenter.impl.units.home.PromotionCenterView
        // Waits for the first load before unbinding, so the rebind happens on a view that has
        // already shown vouchers.
        awaitMainLooper { (view.findViewById<RecyclerView>(R.id.voucher_center_recycler_view_vouchers).adapter?.itemCount ?: 0) > 0 }

        view.unBind()
        // A fresh binding is inflated into the view itself (attach is true) and handed to bind, so
        // the tests' lists come from this binding rather than the first one.
        val binding = databinding.PromotionCenterBinding.inflate(android.view.LayoutInflater.from(view.context), view, true)
        view.bind(binding)
        return Triple(controller, view, binding)
    }
}

/**
 * The badging page (no place of the program opens it: shown on its own) lists the passenger's
 * badges, earned or locked, from what the passenger did; a tapped badge opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserBadgingHomeTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun listsEarnedAndLockedBadgesAndOpensOne() {
        val phone = "09120000024"
        signIn(standIn.backend, phone)
        // Records a referral made with this passenger's own code, which the expected texts below
        // count as earning Inviter. Reader stays locked, which gives 1 of 2.
        HomeMenuEndpoints.of(standIn.backend).recordReferral(HomeMenuEndpoints.referralCode(phone), "09120000099")

        val controller = host(cab.tallano.retention.userbadging.units.home.UserBadgingController())
        val list = controller.requireView().findViewById<RecyclerView>(R.id.rv_badges)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("1 of 2 badges earned", controller.requireView().findViewById<TextView>(R.id.tv_badging_description).text.toString())
        list.laidOut()
        // Locked Reader is listed before earned Inviter, so child 1, clicked next, is Inviter.
        assertEquals(listOf("Reader (locked)", "Inviter (earned)"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        // Idling lets the dialog show before ShadowDialog.getLatestDialog returns the newest one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Inviter", dialog.findViewById<TextView>(R.id.badge_detail_title).text.toString())
        // The share control is expected to be enabled for an earned badge.
        assertEquals(true, dialog.findViewById<View>(R.id.badge_detail_share).isEnabled)
    }
}

/**
 * The badge grid (no place of the program opens it: shown on its own) puts the earned badges and
 * those to earn under their sections; with one earned badge its button shares that one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserBadgingGridTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun sectionsTheBadgesAndSharesTheOneEarned() {
        val phone = "09120000025"
        signIn(standIn.backend, phone)
        HomeMenuEndpoints.of(standIn.backend).recordReferral(HomeMenuEndpoints.referralCode(phone), "09120000098")

        val controller = host(cab.tallano.retention.userbadging.units.gridbadges.UserBadgingController())
        val view = controller.requireView()
        val list = view.findViewById<RecyclerView>(R.id.badge_grid_list)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        list.laidOut()
        // Section headers are rows too. That makes four children, each a TextView, with Inviter
        // under Earned and Reader under To earn.
        assertEquals(listOf("Earned", "Inviter", "To earn", "Reader"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        val share = view.findViewById<TextView>(R.id.badge_grid_share_button)
        // Comparing a pair checks the label and the enabled state in one assertion.
        assertEquals("Share" to true, share.text.toString() to share.isEnabled)

        share.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Inviter", dialog.findViewById<TextView>(R.id.badge_detail_title).text.toString())
    }
}

/**
 * The order center (no place of the program opens it: shown on its own) lists the passenger's
 * orders newest first, loads the next page at the list's end, and a venture filter narrows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCenterTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Each order row is a LinearLayout whose child 0 holds the title and status text. Child 1 is
     * the reorder control that the last test clicks.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { ((getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text.toString() }

    @Test
    fun pagesTheOrdersAndFiltersThemByVenture() {
        val phone = "09120000026"
        signIn(standIn.backend, phone)
        val menu = HomeMenuEndpoints.of(standIn.backend)
        menu.putOrder(phone, "Food", "Pizza", "Delivered", null)
        // One food order is put first, then ten cab rides, eleven in all.
        for (i in 1..10) menu.putOrder(phone, "Cab", "Ride $i", "Finished", "rideapp://open/main")

        val controller = host(cab.snapp.superapp.ordercenter.impl.OrderCenterController())
        val list = controller.requireView().findViewById<RecyclerView>(R.id.rv_order_center)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        // The first page holds ten orders, newest first: Ride 10 is on top, and the older food
        // order falls beyond the page.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("Ride 10\nFinished", list.laidOut().rows().first())

        // Shrinks the list to 300 px and scrolls far past its end so the end is reached and the
        // next page is asked for. The wait then ends when the adapter reports 12 items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100_000)
        awaitMainLooper { list.adapter!!.itemCount == 12 }


        val filters = controller.requireView().findViewById<RecyclerView>(R.id.rv_filter).laidOut()
        // The filters are All, Cab and Food. Child 2 is Food, which narrows the list to its one
        // order.
        assertEquals(listOf("All", "Cab", "Food"), (0 until filters.childCount).map { (filters.getChildAt(it) as TextView).text.toString() })
        filters.getChildAt(2).performClick()
        awaitMainLooper { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Pizza\nDelivered"), list.laidOut().rows())
    }

    @Test
    fun aFilterPickedWhileTheNextPageLoadsListsItsOrders() {
        val phone = "09120000027"
        signIn(standIn.backend, phone)
        val menu = HomeMenuEndpoints.of(standIn.backend)
        menu.putOrder(phone, "Food", "Pizza", "Delivered", null)
        for (i in 1..10) menu.putOrder(phone, "Cab", "Ride $i", "Finished", "rideapp://open/main")

        val controller = host(cab.snapp.superapp.ordercenter.impl.OrderCenterController())
        val list = controller.requireView().findViewById<RecyclerView>(R.id.rv_order_center)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        val filters = controller.requireView().findViewById<RecyclerView>(R.id.rv_filter).laidOut()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100_000)
        // Cab is picked right after the scroll, while the next page may still be loading. The list
        // is expected to end with the ten cab rides, newest first, and no rows from that page.
        filters.getChildAt(1).performClick()
        awaitMainLooper { list.adapter!!.itemCount == 10 }
        assertEquals("Ride 10\nFinished", list.laidOut().rows().first())
    }

    @Test
    fun reorderingThroughAnAppThatIsNotThereSaysItCantBeDone() {
        val phone = "09120000028"
        signIn(standIn.backend, phone)
        HomeMenuEndpoints.of(standIn.backend).putOrder(phone, "Food", "Pizza", "Delivered", "foodapp://open/order")

        val controller = host(cab.snapp.superapp.ordercenter.impl.OrderCenterController())
        // With checkActivities on, Robolectric throws ActivityNotFoundException when a started
        // intent matches no activity. The order's link therefore has nowhere to go, and the screen
        // must show its message instead.
        org.robolectric.Shadows.shadowOf(controller.requireActivity().application).checkActivities(true)
        val list = controller.requireView().findViewById<RecyclerView>(R.id.rv_order_center)
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        (list.laidOut().getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        // Idling runs the click's work so the message is on screen when showsText looks for it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, controller.requireActivity().showsText("This order can't be placed again"))
    }
}
