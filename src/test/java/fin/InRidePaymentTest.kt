/*
 * Signs in, tells the ride data manager a ride was requested, and navigates the root activity
 * straight to the in-ride payment screen. The tests then read that screen's receipt labels and its
 * payment-method rows. With a 30,000 fare and 5,000 credit, the rest is paid at the gateway,
 * leaving credit at 0. With 20,000 credit against a 12,000 fare, auto payment shows instead of the
 * pay button, until cash is chosen and confirmed in a dialog. A ride id the backend does not know
 * shows its message and leaves the receipt empty. findText finds views by their exact text.
 */
package fin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.snappuikit.cell.TextCell
import cab.tallano.snappuikit.TallanoButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.PaymentEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** The payment module's pay-in-ride, for the passenger's current ride (no place in the program opens it). */
@RunWith(RobolectricTestRunner::class)
class InRidePaymentTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Set only by open, so each test must call open before anything reads root.
     */
    private lateinit var root: RootActivity

    private fun open(phone: String, rideId: String): View {
        signIn(standIn.backend, phone)
        root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The ride id set here is the one the payment screen loads, and IR-unknown is not stored
        // on the backend.
        AppComponentFactory.getAppComponent()!!.rideDataManager.onRideRequested(rideId)
        // The cab's main unit takes the ride's new state first.
        shadowOf(Looper.getMainLooper()).idle()
        root.navigationController.navigate(R.id.inRidePaymentController)
        shadowOf(Looper.getMainLooper()).idle()
        val host = root.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Measuring and laying out at a fixed size makes the RecyclerView create its rows, which
     * Robolectric does not do by itself. It runs on every call, so the rows reflect the latest
     * data.
     */
    private fun methods(view: View): RecyclerView = view.findViewById<RecyclerView>(R.id.inride_payment_methods).apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    private fun method(view: View, index: Int) = methods(view).getChildAt(index)

    private fun title(row: View) = row.findViewById<TextView>(R.id.item_payment_method_title).text.toString()

    private fun receipt(view: View): List<String> {
        val rows = view.findViewById<ViewGroup>(R.id.in_ride_receipt_items)
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextCell).getLabelText().toString() }
    }

    @Test
    fun theRestOfTheFareIsPaidAtTheGateway() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putRideFare("IR-1", "09120000071", 30_000)
        stand.putCredit("09120000071", 5_000)
        val view = open("09120000071", "IR-1")
        awaitMainLooper { receipt(view).size == 3 }
        // The rows read fare, credit and remainder: 30,000 − 5,000 = 25,000. The online gateway,
        // at index 1, starts selected.
        assertEquals(listOf("30,000 IQD", "5,000 IQD", "25,000 IQD"), receipt(view))
        assertEquals(listOf("Credit", "Online gateway", "Pay in cash"), (0..2).map { title(method(view, it)) })
        assertTrue(method(view, 1).findViewById<android.widget.RadioButton>(R.id.item_payment_method_selected).isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.inride_auto_payment_container).visibility)

        view.findViewById<View>(R.id.inride_pay).performClick()
        awaitMainLooper { shadowOf(root).peekNextStartedActivity() != null }
        val opened: Intent = shadowOf(root).nextStartedActivity
        assertEquals(standIn.backend.baseUrl() + "/ride-gateway/IR-1", opened.dataString)
        // Loading the gateway page is what settles the payment. The full 30,000 is then recorded
        // as paid: the 5,000 credit, now used up, plus 25,000 through the gateway.
        java.net.URL(opened.dataString).readText()
        assertEquals(30_000L, stand.paidAmount("IR-1"))
        assertEquals(0L, stand.credit("09120000071"))
    }

    @Test
    fun creditThatCoversTheFarePaysItselfAndCashClosesAfterAsking() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putRideFare("IR-2", "09120000072", 12_000)
        stand.putCredit("09120000072", 20_000)
        val view = open("09120000072", "IR-2")
        val auto = view.findViewById<View>(R.id.inride_auto_payment_container)
        // Credit of 20,000 covers the 12,000 fare, so the auto-payment container is shown and the
        // pay button is hidden.
        awaitMainLooper { auto.visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.inride_pay).visibility)

        // Cash: the pay button comes back, and paying asks first.
        method(view, 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.inride_pay).visibility)
        view.findViewById<View>(R.id.inride_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog can show "Pay in cash" in more than one view, so the first TallanoButton
        // among them is pressed.
        findText(dialog.window!!.decorView, "Pay in cash").first { it is TallanoButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(R.id.inRidePaymentController, root.navigationController.currentDestination?.id)
        // Cash leaves the screen without recording any payment on the backend.
        assertEquals(0L, stand.paidAmount("IR-2"))
    }

    @Test
    fun aRideTheServerDoesNotKnowShowsItsMessage() {
        val view = open("09120000073", "IR-unknown")
        // The message is searched across the whole window because it may be shown outside the
        // payment view.
        awaitMainLooper { findText(root.window.decorView, "No such ride").isNotEmpty() }
        assertEquals(0, view.findViewById<ViewGroup>(R.id.in_ride_receipt_items).childCount)
    }
}

/** The views under [root] that show [text]. */
fun findText(root: View, text: String): List<View> {
    // The walk is depth-first and in order, so matches come back in the order the views are laid
    // out. Any TextView subclass, such as a button, can match, and the match is on the exact full
    // text.
    val found = mutableListOf<View>()
    fun walk(v: View) {
        if (v is TextView && v.text.toString() == text) found += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}
