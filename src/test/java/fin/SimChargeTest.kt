/*
 * Robolectric tests of SIM charge, opened through the charge link. chargeScreen opens the link and
 * waits for the three operators. fill types a number, picks an operator by its exact text, types
 * an amount and presses pay, always in that order. The tests then follow the payment through the
 * wallet or the gateway and check the balance, the invoice status, the receipt rows, the recent
 * numbers and the transaction history against the FinEndpoints stub.
 */
package fin

import android.content.Intent
import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import android.widget.RadioButton
import android.widget.TextView
import app.galdeto.passenger.R
import cab.tallano.fintech.sim_charge.old.charge.ChargeView
import cab.tallano.fintech.sim_charge.payment.DorraToPaymentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import cab.snapp.fintech.sim_charge.history.DorraToTransactionHistoryView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.FinEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** SIM charge from the `charge` link (home service 4): number, operator, amount, pay. */
@RunWith(RobolectricTestRunner::class)
class SimChargeTest {
    @get:Rule val standIn = StandInBackend()

    private fun chargeScreen(phone: String): Pair<FinScreens, ChargeView> {
        val screens = FinScreens(standIn.backend, phone, 4)
        // The link has to land on the charge destination, as the assert checks, before the view is
        // looked up.
        screens.open("rideapp://open/services/charge")
        assertEquals(R.id.dorraToController, screens.overTheMap.currentDestination?.id)
        val view = screens.screen<ChargeView>()
        // Operators load asynchronously; fill needs all three radios present.
        awaitMainLooper { view.operatorsGroup.childCount == 3 }
        return screens to view
    }

    private fun ChargeView.fill(number: String, operator: String, amount: String) {
        phoneNumberEditText.setText(number)
        (0 until operatorsGroup.childCount).map { operatorsGroup.getChildAt(it) as RadioButton }
            .first { it.text == operator }.performClick()
        amountEditText.setText(amount)
        payButton.performClick()
    }

    @Test
    fun aChargePaidFromTheWalletLowersItsBalanceAndItsNumberComesBackAsRecent() {
        val (screens, charge) = chargeScreen("09120000041")
        val fin = FinEndpoints.of(standIn.backend)
        // 1,000,000 − 50,000 charged = the 950,000 asserted below.
        fin.putWalletBalance("09120000041", 1_000_000)
        charge.fill("09121234567", "MCI", "50000")
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.dorraToPaymentController }
        screens.idle()
        val payment = screens.screen<DorraToPaymentView>()
        payment.payButton.performClick()
        awaitMainLooper { payment.successPaymentView.visibility == View.VISIBLE }
        assertEquals(payment.context.getString(R.string.fintech_back), payment.successPaymentView.actionButton.text.toString())
        assertEquals(950_000L, fin.walletBalance("09120000041"))
        assertEquals("SUCCESSFUL", fin.lastInvoiceStatus("charge"))

        // Back on the charge screen, the number is offered among the recent ones.
        screens.open("rideapp://open/services/charge")
        val again = screens.screen<ChargeView>()
        awaitMainLooper { again.recentNumbersLayout.childCount == 1 }
        // Tapping the single recent row fills the number field with it.
        again.recentNumbersLayout.getChildAt(0).performClick()
        assertEquals("09121234567", again.phoneNumberEditText.text.toString())

        // Its transactions list the charge.
        again.findViewById<View>(R.id.toolbar_transactions_tv).performClick()
        screens.idle()
        val history = screens.screen<DorraToTransactionHistoryView>().paymentHistoryRecyclerView
        // History rows can be bound before their type text is set, so the wait requires that text
        // to be non-empty.
        awaitMainLooper { history.childCount > 0 && history.getChildAt(0).findViewById<TextView>(R.id.charge_history_type_tv)?.text?.isNotEmpty() == true }
        assertTrue(history.getChildAt(0).findViewById<TextView>(R.id.charge_history_type_tv).text.endsWith("09121234567"))
    }

    /** The receipt keeps the charge's amount on its own row, and what the wallet leaves to pay on the next. */
    @Test
    fun theReceiptShowsTheAmountAndWhatTheWalletLeavesToPay() {
        val (screens, charge) = chargeScreen("09120000044")
        // A wallet of 20,000 against a 50,000 charge leaves 30,000 to pay, which is the payable
        // row's value.
        FinEndpoints.of(standIn.backend).putWalletBalance("09120000044", 20_000)
        charge.fill("09121234567", "MCI", "50000")
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.dorraToPaymentController }
        screens.idle()
        val payment = screens.screen<DorraToPaymentView>()
        val amount = payment.paymentReceiptAmountItem
        val payable = payment.paymentReceiptPayableAmountItem
        // The payable row fills asynchronously; waiting on its final value keeps the row asserts
        // from reading an empty text.
        awaitMainLooper { payable.amountTextView.text.toString() == "30,000" }
        assertEquals(payment.context.getString(R.string.fintech_charge_receipt_amount), amount.titleTextView.text.toString())
        assertEquals("50,000", amount.amountTextView.text.toString())
        assertEquals(payment.context.getString(R.string.fintech_your_payment), payable.titleTextView.text.toString())
    }

    @Test
    fun withoutAWalletTheChargeIsPaidOnTheGatewayThatReturnsToTheApp() {
        val (screens, charge) = chargeScreen("09120000043")
        // No wallet balance is seeded for this number, so pay opens the gateway.
        charge.fill("09201234567", "RIGHTEL", "30000")
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.dorraToPaymentController }
        screens.idle()
        screens.screen<DorraToPaymentView>().payButton.performClick()
        val shadow = shadowOf(screens.activity)
        awaitMainLooper { shadow.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val gateway = URL(shadow.nextStartedActivity.dataString).openConnection() as HttpURLConnection
        // With redirects off, the 302 and its back link to the charge service are read as they
        // are; sending the request settles the invoice.
        gateway.instanceFollowRedirects = false
        assertEquals(302, gateway.responseCode)
        assertEquals("exampleapp://open/services/charge", gateway.getHeaderField("Location"))
        assertEquals("SUCCESSFUL", FinEndpoints.of(standIn.backend).lastInvoiceStatus("charge"))
    }

    @Test
    fun aNumberOfAnotherOperatorOrAnAmountOutOfRangeIsRefused() {
        val (screens, charge) = chargeScreen("09120000042")
        // A number with another operator's prefix is refused under the chosen operator.
        charge.fill("09351234567", "MCI", "50000")
        awaitMainLooper { charge.errorTextView.text.isNotEmpty() }
        assertEquals("The number does not belong to this operator", charge.errorTextView.text.toString())
        // With the number's own operator, 500 is outside the allowed amount range and is refused
        // with a message starting "The amount".
        charge.fill("09351234567", "MTN", "500")
        awaitMainLooper { charge.errorTextView.text.startsWith("The amount") }
        assertEquals(R.id.dorraToController, screens.overTheMap.currentDestination?.id)
        // No invoice was created, so the stub returns null for the charge kind.
        assertNull(FinEndpoints.of(standIn.backend).lastInvoiceStatus("charge"))
    }
}
