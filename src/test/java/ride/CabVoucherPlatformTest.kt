/*
 * Opens the voucher platform two ways: from the side menu's vouchers row, or through
 * openCabFromHome with a reward or promotion deep link. Before opening, it seeds the backend with
 * vouchers, rewards, discounts and finished rides. Lists are read through rows, which waits for
 * adapter items and then lays the RecyclerView out so that its child rows exist. Copy actions are
 * checked on the system clipboard and on rideDataManager.voucherPlatformCopiedCode. One test stops
 * the backend after the side menu is open, so only the voucher request fails.
 */
package ride

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.HomeEndpoints
import stubs.backend.HomeMenuEndpoints
import stubs.backend.addFinishedRide
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The cab's vouchers and rewards (the voucher platform), opened by the side menu's vouchers row and by
 * the deep links open/main/promotion and reward: the passenger's vouchers, a copied code on the
 * clipboard and kept for the ride, and the rewards page with each reward's progress.
 */
@RunWith(RobolectricTestRunner::class)
class CabVoucherPlatformTest {
    @get:Rule val standIn = StandInBackend()

    private fun RootActivity.rows(list: Int): RecyclerView {
        val recycler = findViewById<RecyclerView>(list)
        // Waits until the adapter has items, since they arrive from a request.
        awaitMainLooper { (recycler.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates child views only in a layout pass; measuring and laying out at an
        // exact 1080 by 4000 makes the first rows exist, so getChildAt(0) is not null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return recycler
    }

    private fun clipboard(activity: RootActivity) =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theSideMenuOpensTheVouchersWhoseCodeIsCopiedThenTheRewards() {
        val catalogue = HomeEndpoints.of(standIn.backend)
        // putVoucherCategory's return value is passed to putVoucher so the voucher lands in the
        // "Rides" category.
        catalogue.putVoucher(catalogue.putVoucherCategory("Rides"), "Night rides", "20% off after 10 pm", "NIGHT20", true)
        // A reward that needs 2 rides; this passenger has none, so it is unreached.
        HomeMenuEndpoints.of(standIn.backend).putReward("Ride twice", "A free ride", "FREE2", 2)
        val cab = openSideMenu(standIn, PHONE)

        cab.clickRow(cab.getString(R.string.side_menu_vouchers))
        cab.awaitDestination(R.id.voucherPlatformController)
        val vouchers = cab.rows(R.id.voucher_recycler_view)
        val row = vouchers.getChildAt(0)
        assertEquals("20% off after 10 pm", row.findViewById<TextView>(R.id.item_voucher_body_text_view).text.toString())
        row.findViewById<View>(R.id.item_copy_tv).performClick()
        assertEquals("NIGHT20", clipboard(cab))
        val copied = AppComponentFactory.getAppComponent()!!.rideDataManager.voucherPlatformCopiedCode
        // The copied code is also kept on the ride data manager, tagged VOUCHER_CODE, not only put
        // on the clipboard.
        assertEquals("NIGHT20" to VoucherPlatformCodeType.VOUCHER_CODE, copied.currentCode to copied.codeType)

        val tabs = cab.findViewById<TabLayout>(R.id.voucher_platform_tab_layout)
        // Waits for the second tab's custom view so the tabs are built before the reward tab is
        // clicked.
        awaitMainLooper { tabs.getTabAt(1)?.customView != null }
        tabs.getTabAt(VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE)!!.view.performClick()
        awaitMainLooper { cab.findViewById<ViewPager>(R.id.voucher_platform_view_pager).currentItem == VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE }
        val reward = cab.rows(R.id.reward_recycler_view).getChildAt(0)
        assertEquals("Ride twice", reward.findViewById<TextView>(R.id.item_reward_ride_number_to_get_reward_tv).text.toString())
        // No finished rides against a 2-ride reward gives "0 of 2 rides  | 2 to go". The copy
        // action stays GONE because the reward isn't reached.
        assertEquals("0 of 2 rides  | 2 to go", reward.findViewById<TextView>(R.id.item_reward_done_ride_number_tv).text.toString())
        assertEquals(View.GONE, reward.findViewById<View>(R.id.item_reward_copy_tv).visibility)
    }

    @Test
    fun theRewardLinkOpensTheRewardsWhereAReachedRewardAndADiscountGiveTheirCodes() {
        val menu = HomeMenuEndpoints.of(standIn.backend)
        menu.putReward("Ride twice", "A free ride", "FREE2", 2)
        menu.putDiscount(PHONE, "Welcome", "10% off your next ride", "HELLO10")
        // Two finished rides reach the 2-ride reward, so its code FREE2 is shown and can be
        // copied.
        standIn.backend.addFinishedRide(PHONE, "Home", "Work", 5000)
        standIn.backend.addFinishedRide(PHONE, "Work", "Home", 5000)
        // The reward deep link opens the voucher platform already on the reward page.
        val cab = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/reward")
        cab.awaitDestination(R.id.voucherPlatformController)
        awaitMainLooper { cab.findViewById<ViewPager>(R.id.voucher_platform_view_pager).currentItem == VoucherPlatformView.VOUCHER_PLATFORM_PAGER_REWARD_PAGE }
        val rewards = cab.rows(R.id.reward_recycler_view)
        // Two rows: the reached reward first, then the passenger's discount.
        assertEquals(2, rewards.childCount)
        val reached = rewards.getChildAt(0)
        assertEquals("FREE2", reached.findViewById<TextView>(R.id.item_reward_code_tv).text.toString())
        reached.findViewById<View>(R.id.item_reward_copy_tv).performClick()
        assertEquals("FREE2", clipboard(cab))

        // Copying the discount's code tags it DISCOUNT_CODE on the ride data manager.
        rewards.getChildAt(1).findViewById<View>(R.id.item_discount_copy_tv).performClick()
        assertEquals("HELLO10", clipboard(cab))
        val copied = AppComponentFactory.getAppComponent()!!.rideDataManager.voucherPlatformCopiedCode
        assertEquals(VoucherPlatformCodeType.DISCOUNT_CODE, copied.codeType)
    }

    @Test
    fun anUnreachedRewardsDetailsShowItsProgressAndGotItClosesThem() {
        HomeMenuEndpoints.of(standIn.backend).putReward("Ride twice", "A free ride", "FREE2", 2)
        // One of the 2 rides is done, so the details dialog's progress is 1 / 2 = 50 and its copy
        // button stays GONE.
        standIn.backend.addFinishedRide(PHONE, "Home", "Work", 5000)
        val cab = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/reward")
        cab.awaitDestination(R.id.voucherPlatformController)
        cab.rows(R.id.reward_recycler_view).getChildAt(0).findViewById<View>(R.id.item_reward_more_info_tv).performClick()
        // The more-info click shows a dialog; the latest one is taken and polled until it is
        // showing.
        val dialog = ShadowDialog.getLatestDialog()
        awaitMainLooper { dialog.isShowing }
        assertEquals(50, dialog.findViewById<ProgressBar>(R.id.reward_info_progress).progress)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.reward_info_copy_btn).visibility)
        // "Got it" dismisses the dialog.
        dialog.findViewById<View>(R.id.reward_info_got_it_btn).performClick()
        awaitMainLooper { !dialog.isShowing }
    }

    @Test
    fun withoutRewardsTheTabsAreHiddenAndNoVouchersShowTheEmptyState() {
        // No reward and no voucher is seeded, so the promotion link shows the empty state with the
        // list GONE and the tab layout hidden.
        val cab = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/promotion")
        cab.awaitDestination(R.id.voucherPlatformController)
        awaitMainLooper { cab.findViewById<View>(R.id.voucher_empty_view_group)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, cab.findViewById<View>(R.id.voucher_recycler_view).visibility)
        assertEquals(View.GONE, cab.findViewById<View>(R.id.voucher_platform_tab_layout).visibility)
    }

    @Test
    fun aFailedVoucherRequestIsToldByAToast() {
        val cab = openSideMenu(standIn, PHONE)
        // Stopped after the side menu is open, so only the voucher request that follows fails.
        standIn.backend.stop()
        cab.clickRow(cab.getString(R.string.side_menu_vouchers))
        cab.awaitDestination(R.id.voucherPlatformController)
        // Polls until the latest toast's view is a TextView showing the R.string.error text.
        awaitMainLooper { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == cab.getString(R.string.error) }
    }

    private companion object {
        const val PHONE = "07701112277"
    }
}
