/*
 * Signs in through FinScreens with home services 1 to 4 and gives the wallet 100,000. It then
 * charges 20,000 to a SIM through the second of three operators and pays for it on the payment
 * screen. Back on the home, the add-wallet button and then the top-up's transactions button open
 * the credit screen. That screen lists one row, "SIM charge" with -20000. Tapping the row opens a
 * dialog whose support item leads to the support message screen.
 */
package fin

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.galdeto.passenger.R
import cab.tallano.fintech.sim_charge.old.charge.ChargeView
import cab.tallano.fintech.sim_charge.payment.DorraToPaymentView
import cab.tallano.passenger.units.credit.CreditView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.FinEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The credit transactions that the home's top-up opens, with support per transaction. */
@RunWith(RobolectricTestRunner::class)
class CreditTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun aPaidChargeIsListedAndItsSupportOpens() {
        val screens = FinScreens(standIn.backend, "09120000051", 4)
        FinEndpoints.of(standIn.backend).putWalletBalance("09120000051", 100_000)
        screens.open("rideapp://open/services/charge")
        val charge = screens.screen<ChargeView>()
        // The operator buttons are loaded from the backend, so the test waits for all three before
        // picking index 1.
        awaitMainLooper { charge.operatorsGroup.childCount == 3 }
        charge.phoneNumberEditText.setText("09351234567")
        (charge.operatorsGroup.getChildAt(1) as RadioButton).performClick()
        charge.amountEditText.setText("20000")
        charge.payButton.performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.dorraToPaymentController }
        screens.idle()
        val payment = screens.screen<DorraToPaymentView>()
        payment.payButton.performClick()
        awaitMainLooper { payment.successPaymentView.visibility == View.VISIBLE }

        // Back on the home, its add-wallet button opens the top-up, whose transactions list the charge.
        screens.overTheMap.popBackStack(R.id.homeNavHost, false)
        screens.idle()
        screens.activity.findViewById<View>(R.id.ic_add_wallet).performClick()
        awaitMainLooper { screens.activity.findViewById<View>(R.id.top_up_transactions_btn) != null }
        screens.activity.findViewById<View>(R.id.top_up_transactions_btn).performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.creditController }
        screens.idle()
        val credit = screens.screen<CreditView>()
        val list = credit.transactionsRecycler
        awaitMainLooper { credit.transactions.size == 1 }
        // Robolectric does not lay out views on its own, and a RecyclerView creates its row views
        // only during layout. Measuring with zero specs and laying out at a fixed size makes
        // getChildAt(0) return a row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("SIM charge", row.findViewById<TextView>(R.id.item_credit_title_tv).text.toString())
        assertEquals("-20000", row.findViewById<TextView>(R.id.item_credit_amount_tv).text.toString())
        row.performClick()
        screens.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.credit_support_item).performClick()
        screens.idle()
        assertEquals(R.id.supportMessageController, screens.overTheMap.currentDestination?.id)
    }
}
