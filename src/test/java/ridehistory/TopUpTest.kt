package ridehistory

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import appcomponent.AppComponentFactory
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.putCredit
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Top up credit, opened by the deep link open/main/addcredit, against the stand-in's credit. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
    @get:Rule val standIn = StandInBackend()
    private val phone = "09120000011"

    /** The cab's main router takes the pending deep link, as the cab's main screen does. */
    private fun openByDeepLink(): CabStart {
        val cab = CabStart(standIn.backend, phone, Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://open/main/addcredit")))
        val router = MainRouter().apply { setNavigationController(cab.nav) }
        AppComponentFactory.getAppComponent()!!.deepLinkManager.handleDeepLink(router)
        awaitMainLooper { true }
        assertEquals(R.id.topUpPaymentController, cab.nav.currentDestination!!.id)
        return cab
    }

    private fun credit(cab: CabStart) = cab.view<TextView>(R.id.top_up_credit_tv).text.toString()

    @Test
    fun theDeepLinkShowsEachWalletsCreditAndRefreshesAfterTheTransactions() {
        standIn.backend.putCredit(phone, 150_000, null)
        val cab = openByDeepLink()
        awaitMainLooper { credit(cab) == "150,000 IQD" }
        assertEquals(View.GONE, cab.view<View>(R.id.top_up_limitation_tv).visibility)
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(1)!!.select()
        assertEquals("The wallet is not registered.", credit(cab))
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(0)!!.select()

        cab.click(R.id.top_up_transactions_btn)
        assertEquals(R.id.creditController, cab.nav.currentDestination!!.id)
        standIn.backend.putCredit(phone, 180_000, null)
        cab.nav.navigateUp()
        awaitMainLooper { cab.activity.findViewById<TextView>(R.id.top_up_credit_tv)?.text?.toString() == "180,000 IQD" }
    }

    @Test
    fun aLinkedWalletIsChosenAndAFullCreditCannotBeToppedUp() {
        standIn.backend.putCredit(phone, 2_000_000, 40_000)
        val cab = openByDeepLink()
        awaitMainLooper { credit(cab) == "40,000 IQD" }
        assertEquals(1, cab.view<TabLayout>(R.id.top_up_wallet_tabs).selectedTabPosition)
        assertEquals(View.VISIBLE, cab.view<View>(R.id.top_up_limitation_tv).visibility)
        assertFalse(cab.view<View>(R.id.top_up_amount_et).isEnabled)
        cab.click(R.id.top_up_close_iv)
        assertEquals(R.id.mainController, cab.nav.currentDestination!!.id)
    }

    @Test
    fun withoutTheServerTheCreditStaysUnknown() {
        val cab = CabStart(standIn.backend, phone)
        standIn.backend.stop()
        cab.open(R.id.topUpPaymentController)
        awaitMainLooper { cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(1)!!.select(); credit(cab) == "The wallet can't be reached now." }
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(0)!!.select()
        assertEquals("Loading…", credit(cab))
    }
}
