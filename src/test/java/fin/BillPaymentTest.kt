/*
 * Drives bill payment on the super-app host, which FinScreens starts signed in with home services
 * 1 to 18 and then sends to the bill services link. The first test runs the whole path: a refused
 * id, the confirmation page, the gateway redirect that marks the invoice SUCCESSFUL, the history
 * entry, and the refusal of a bill already paid. The second test hands decoded barcodes straight
 * to the scanner view. The third test checks the rules for enabling continue and the empty
 * history. Error banners are read through textsShown, which also catches messages that have
 * already cleared.
 */
package fin

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.fintech.bill_payment.bill_payment_history.BillPaymentHistoryView
import cab.tallano.fintech.bill_payment.bill_barcode_scanner.BillBarcodeScannerView
import cab.tallano.fintech.bill_payment.bill_confirm_payment.BillConfirmPaymentView
import cab.tallano.fintech.bill_payment.bill_info.BillInfoView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.FinEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import java.net.HttpURLConnection
import java.net.URL

/**
 * Bill payment from the services link `bill`: a wrong id shows the screen's error, a right one
 * leads to the confirmation, paying opens the gateway, and the paid bill shows in the history; the
 * scanner fills both ids.
 */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Every test starts here. The assertion stops a test early if the link did not land on the
     * bill screen.
     */
    private fun open(): FinScreens = FinScreens(standIn.backend, "09120000012", 18).apply {
        open("rideapp://open/services/bill")
        assertEquals(R.id.billPaymentController, overTheMap.currentDestination?.id)
    }

    @Test
    fun billInfoConfirmPayAndHistory() {
        val screens = open()
        val info = screens.screen<BillInfoView>()
        // The check digit of this bill id is wrong: the stand-in refuses it and the screen says why.
        val errors = screens.textsShown(R.id.tv_error_message)
        info.billIdInputEditText.setText("1112223334421")
        info.paymentIdInputEditText.setText("12345678")
        info.billInfoNextBtn.button.performClick()
        awaitMainLooper { errors.isNotEmpty() }
        assertEquals(listOf("The bill ID is not valid"), errors)

        info.billIdInputEditText.setText("1112223334420")
        info.billInfoNextBtn.button.performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.billConfirmPaymentController }
        // Idling lets the confirmation view be created before it is looked up as the primary
        // fragment's view.
        screens.idle()
        val confirm = screens.screen<BillConfirmPaymentView>()
        assertEquals("Electricity", confirm.tvBillType.text.toString())

        confirm.billConfirmPaymentBtn.button.performClick()
        val shadow = shadowOf(screens.activity)
        awaitMainLooper { shadow.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The browser visits the gateway page, which settles the bill and returns to the app.
        val gateway = URL(shadow.nextStartedActivity.dataString).openConnection() as HttpURLConnection
        // Turning off redirects lets the test read the 302 and its Location header. The target is
        // the app's own link scheme, which this connection could not follow anyway.
        gateway.instanceFollowRedirects = false
        assertEquals(302, gateway.responseCode)
        assertEquals("exampleapp://open/services", gateway.getHeaderField("Location"))
        assertEquals("SUCCESSFUL", FinEndpoints.of(standIn.backend).lastInvoiceStatus("bill"))

        screens.overTheMap.popBackStack()
        screens.idle()
        // Going back recreates the bill info view, so it is looked up again rather than reused.
        screens.screen<BillInfoView>().findViewById<View>(R.id.tv_bill_payment_history).performClick()
        screens.idle()
        assertEquals(R.id.billPaymentHistoryController, screens.overTheMap.currentDestination?.id)
        val list = screens.screen<BillPaymentHistoryView>().billPaymentRecyclerView
        awaitMainLooper { list.findViewById<View>(R.id.bill_reference_id_tv) != null }
        assertEquals("Reference: 1000", list.findViewById<android.widget.TextView>(R.id.bill_reference_id_tv).text.toString())

        // Paid once, the same bill is refused.
        screens.overTheMap.popBackStack()
        screens.idle()
        // The id fields still hold the paid bill's ids, so pressing continue asks about the same
        // bill again.
        screens.screen<BillInfoView>().billInfoNextBtn.button.performClick()
        awaitMainLooper { errors.size == 2 }
        assertEquals("This bill has already been paid", errors[1])
    }

    @Test
    fun scannedBarcodeFillsBothIds() {
        // The permission is granted before the host starts, so the scanner screen already has
        // camera access when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val screens = open()
        screens.screen<BillInfoView>().findViewById<View>(R.id.view_bill_payment_scan_layout).performClick()
        screens.idle()
        assertEquals(R.id.billScannerController, screens.overTheMap.currentDestination?.id)
        // The camera stand-in: the scanner view gets a decoded code, as the library hands it on.
        screens.screen<BillBarcodeScannerView>().handleResult(Result("111222333442012345678", null, null, BarcodeFormat.CODE_128))
        screens.idle()
        assertEquals(R.id.billPaymentController, screens.overTheMap.currentDestination?.id)
        val info = screens.screen<BillInfoView>()
        assertEquals("1112223334420", info.billIdText)
        assertEquals("12345678", info.paymentIdText)

        // A code too short for both ids shows the screen's reading error.
        info.findViewById<View>(R.id.view_bill_payment_scan_layout).performClick()
        screens.idle()
        // Watching starts only now, so the list holds just the message caused by the short code.
        val errors = screens.textsShown(R.id.tv_error_message)
        screens.screen<BillBarcodeScannerView>().handleResult(Result("12345", null, null, BarcodeFormat.CODE_128))
        screens.idle()
        assertEquals(listOf("The barcode could not be read"), errors)
    }

    @Test
    fun continueNeedsBothIdsOfSixToThirteenDigitsAndAnEmptyHistorySaysSo() {
        val screens = open()
        val info = screens.screen<BillInfoView>()
        // Taken together, the three cases show the bounds: 5 digits disables continue, 14 digits
        // disables it, and 6 digits enables it while the payment id also has 6.
        info.billIdInputEditText.setText("12345")
        info.paymentIdInputEditText.setText("123456")
        assertEquals(false, info.billInfoNextBtn.button.isEnabled)
        info.billIdInputEditText.setText("12345678901234")
        assertEquals(false, info.billInfoNextBtn.button.isEnabled)
        info.billIdInputEditText.setText("123456")
        assertEquals(true, info.billInfoNextBtn.button.isEnabled)
        // Clearing an id empties it and disables continue again.
        info.billIdClearIv.performClick()
        assertEquals("", info.billIdText)
        assertEquals(false, info.billInfoNextBtn.button.isEnabled)

        screens.idle()
        info.findViewById<View>(R.id.tv_bill_payment_history).performClick()
        screens.idle()
        val list = screens.screen<BillPaymentHistoryView>().billPaymentRecyclerView
        // The wait also checks the adapter class, so it does not pass early on a list that has not
        // yet been given its adapter.
        awaitMainLooper { list.adapter is app.bill.history.BillPaymentHistoryAdapter2 && list.childCount == 1 }
        assertEquals("No payments yet", (list.getChildAt(0) as android.widget.TextView).text.toString())
    }
}
