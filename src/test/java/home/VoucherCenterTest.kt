package home

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import app.superapp.data.vouchers.VoucherCategory
import app.superapp.data.vouchers.VoucherResponse
import app.voucher.center.ui.VouchersRefreshListener
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.voucher_center.VoucherCenterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The voucher center as its tab opens it: categories filter the list, a voucher's copy button puts
 * its code on the clipboard, and pulling to refresh lists what the stand-in holds now.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherCenterTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private val home get() = HomeEndpoints.of(backend)

    @Before
    fun setUp() {
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
    }

    @Test
    fun categoriesFilterCopyPutsTheCodeOnTheClipboardAndRefreshReloads() {
        val food = home.putVoucherCategory("Food")
        val ride = home.putVoucherCategory("Ride")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        home.putVoucher(ride, "Cab", "Ride for less", "RIDE5", true)
        val (activity, center) = openCenter(2)
        awaitMainLooper { center.recyclerViewVoucherCategories.childCount == 2 }
        assertEquals(listOf("Food", "Ride"), center.voucherCategoriesAdapter.items.map { (it as VoucherCategory).title })

        // The second category lists its vouchers only.
        center.recyclerViewVoucherCategories.getChildAt(1).performClick()
        awaitMainLooper { center.vouchersAdapter.items.filterIsInstance<VoucherResponse>().map { it.promotionCode } == listOf("RIDE5") }
        assertEquals(1, center.voucherCategoriesAdapter.selectedPosition)

        awaitMainLooper { center.recyclerViewVouchers.childCount == 1 }
        center.recyclerViewVouchers.getChildAt(0).findViewById<View>(app.galdeto.passenger.R.id.voucher_code_copy_btn).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RIDE5", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A voucher added meanwhile shows after a pull to refresh.
        home.putVoucher(ride, "Cab", "Airport ride", "AIR3", true)
        // The pull: the layout shows its spinner and calls the listener the view gave it.
        center.swipeRefresh.isRefreshing = true
        VouchersRefreshListener(center).onRefresh()
        awaitMainLooper { center.vouchersAdapter.items.filterIsInstance<VoucherResponse>().size == 2 }
        assertFalse(center.swipeRefresh.isRefreshing)
    }

    @Test
    fun aCategoryWithoutVouchersShowsTheEmptyRow() {
        val food = home.putVoucherCategory("Food")
        home.putVoucherCategory("Empty")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        val (_, center) = openCenter(1)
        awaitMainLooper { center.recyclerViewVoucherCategories.childCount == 2 }

        center.recyclerViewVoucherCategories.getChildAt(1).performClick()
        awaitMainLooper { center.vouchersAdapter.items == listOf<Any>(3) }
        // The strip takes taps again once the list is in.
        assertTrue(center.voucherCategoriesAdapter.selectable)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFailedFetchAfterACategoryTapEndsTheLoad() {
        val food = home.putVoucherCategory("Food")
        home.putVoucherCategory("Ride")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        val (_, center) = openCenter(1)
        awaitMainLooper { center.recyclerViewVoucherCategories.childCount == 2 }

        // The stand-in is gone: the category's fetch fails on the network.
        backend.stop()
        center.recyclerViewVoucherCategories.getChildAt(1).performClick()
        // The shimmers give way to the empty row, and the strip takes taps again.
        awaitMainLooper { center.vouchersAdapter.items == listOf<Any>(3) }
        assertTrue(center.voucherCategoriesAdapter.selectable)
    }

    @Test
    fun aCopyTapRightAfterAPullToRefreshIsDropped() {
        val food = home.putVoucherCategory("Food")
        home.putVoucher(food, "Food", "10% off", "FOOD10", true)
        val (activity, center) = openCenter(1)
        awaitMainLooper { center.recyclerViewVouchers.childCount == 1 }
        val copy = center.recyclerViewVouchers.getChildAt(0).findViewById<View>(app.galdeto.passenger.R.id.voucher_code_copy_btn)

        // The pull clears the list; the copy tap on the old row lands before the next layout pass.
        VouchersRefreshListener(center).onRefresh()
        copy.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
        awaitMainLooper { center.vouchersAdapter.items.filterIsInstance<VoucherResponse>().map { it.promotionCode } == listOf("FOOD10") }
    }

    private companion object {
        const val PHONE = "09120000033"
    }

    /** The super-app home's vouchers tab once its first [vouchers] vouchers are in. */
    private fun openCenter(vouchers: Int): Pair<SuperAppActivity, VoucherCenterView> {
        val activity = openSuperApp(backend, PHONE)
        tapVouchersTab(activity)
        awaitVouchers(activity, vouchers)
        return activity to findVoucherCenter(activity)!!
    }
}
