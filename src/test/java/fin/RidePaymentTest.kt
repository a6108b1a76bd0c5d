/*
 * Robolectric tests of the in-ride payment screen, opened over the map with a ride receipt as its
 * argument. openPayment signs in, registers the ride id, fetches the receipt through the data
 * layer, and passes it in the bundle under the receipt key before navigating. The tests then press
 * the screen's buttons and check its texts, the started intents and the stub's fare, credit and
 * payment records.
 */
package fin

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.units.payment.PaymentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PaymentEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** The old in-ride payment, opened over the map with the ride's receipt as the ride unit opens it. */
@RunWith(RobolectricTestRunner::class)
class RidePaymentTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Set by openPayment; both tests use it to reach the navigation host and the started intents.
     */
    private lateinit var root: RootActivity

    /** The receipt of the passenger's current ride, handed to the payment as the ride's receipt consumer does. */
    private fun openPayment(phone: String, rideId: String): PaymentView {
        signIn(standIn.backend, phone)
        root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val component = AppComponentFactory.getAppComponent()!!
        // The ride must be registered as requested before its receipt is fetched, and the fetch
        // below uses the same id.
        component.rideDataManager.onRideRequested(rideId)
        var receipt: cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse? = null
        // The receipt arrives asynchronously; the lambda stores it and the wait below loops until
        // it is set.
        component.dataLayer.getRideReceipt(rideId).subscribe { receipt = it }
        awaitMainLooper { receipt != null }
        val bundle = Bundle().apply { putParcelable("RIDE_RECEIPT_ARGUMENT_KEY", receipt) }
        root.overTheMapNavController.navigate(R.id.action_overTheMapEmptyController_to_paymentController, bundle)
        shadowOf(Looper.getMainLooper()).idle()
        val host = root.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        // The current destination's root view is the PaymentView itself, so the cast gives the
        // tests its fields.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as PaymentView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theApWalletCoversPartAndTheRestIsPaidOnline() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putRideFare("P-1", "09120000063", 30_000)
        stand.putCredit("09120000063", 5_000)
        stand.putApCredit("09120000063", 10_000)
        val payment = openPayment("09120000063", "P-1")
        // Fare 30,000 − credit 5,000 = 25,000 payable.
        assertEquals("25000", text(payment, R.id.payment_payable_tv))
        // The register button is hidden because this number already has AP credit.
        assertEquals(View.GONE, payment.registerWalletButton.visibility)

        payment.transferCreditButton.performClick()
        awaitMainLooper { payment.messageTv.visibility == View.VISIBLE }
        assertEquals("10000 was moved from your AP wallet", payment.messageTv.text.toString())
        // Moving the AP wallet's 10,000 raises the credit to 15,000 and lowers the payable to
        // 30,000 − 15,000 = 15,000, leaving 0 in the AP wallet.
        assertEquals("15000", text(payment, R.id.payment_credit_tv))
        assertEquals("15000", text(payment, R.id.payment_payable_tv))
        assertEquals(0L, stand.apCredit("09120000063"))

        payment.findViewById<SwitchCompat>(R.id.payment_donate_switch).isChecked = true
        payment.payButton.performClick()
        awaitMainLooper { shadowOf(root).peekNextStartedActivity() != null }
        val opened: Intent? = shadowOf(root).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(standIn.backend.baseUrl() + "/ride-gateway/P-1", opened!!.dataString)
    }

    @Test
    fun withoutAWalletItIsLinkedAndAPaidRideAnswersWithTheServersMessage() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putRideFare("P-2", "09120000064", 8_000)
        val payment = openPayment("09120000064", "P-2")
        // With no AP credit seeded, the transfer button is hidden.
        assertEquals(View.GONE, payment.transferCreditButton.visibility)
        // Paid meanwhile (at the gateway): a second payment gets the server's 1048 message.
        java.net.URL(standIn.backend.baseUrl() + "/ride-gateway/P-2").readText()
        assertEquals(8_000L, stand.paidAmount("P-2"))
        payment.payButton.performClick()
        awaitMainLooper { payment.messageTv.visibility == View.VISIBLE }
        // The server's refusal of the second payment is shown as the screen's message.
        assertEquals("This ride is already paid", payment.messageTv.text.toString())

        // Linking the AP wallet opens its page and closes the payment.
        payment.registerWalletButton.performClick()
        awaitMainLooper { shadowOf(root).peekNextStartedActivity() != null }
        val opened: Intent? = shadowOf(root).nextStartedActivity
        assertTrue(opened!!.dataString!!.startsWith(standIn.backend.baseUrl() + "/ap/link/"))
    }
}
