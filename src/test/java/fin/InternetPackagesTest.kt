package fin

import android.widget.TextView
import android.content.Intent
import android.view.View
import app.galdeto.passenger.R
import android.widget.RadioButton
import android.widget.RadioGroup
import cab.tallano.fintech.internet_package.internet_package.payment.ZaltaRexPaymentView
import cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment.ZaltaRexConfirmPaymentView
import cab.tallano.fintech.sim_charge.old.charge.ChargeView
import cab.tallano.fintech.internet_package.internet_package.purchase_history.ZaltaRexPurchaseHistoryView
import org.robolectric.Shadows.shadowOf
import stubs.backend.FinEndpoints
import java.net.HttpURLConnection
import java.net.URL
import stubs.backend.HomeEndpoints
import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView
import cab.tallano.fintech.internet_package.internet_package.select.ZaltaRexView
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView
import networkconfig.HeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * Internet packages from the `package` link (home service 30): the number picks its operator,
 * a SIM type is chosen, and the list shows that operator's packages, cheapest first, sorted by
 * volume, narrowed by the duration and type filters.
 */
@RunWith(RobolectricTestRunner::class)
class InternetPackagesTest {
    /**
     * JUnit makes a new test instance for every test method, so every test gets a fresh rule and
     * backend. Stubs built from standIn.backend hold data for that test only.
     */
    @get:Rule val standIn = StandInBackend()

    /**
     * Reads the adapter's submitted list rather than the drawn rows, so the whole list is seen in
     * adapter order, including rows that lie outside the laid-out area.
     */
    private fun shown(view: InternetPackagesListView) = view.packagesAdapter.currentList.map { it.packageDescription }

    /**
     * Picks the bottom-sheet row whose title equals the text exactly; first() throws
     * NoSuchElementException when no row matches.
     */
    private fun pick(sheet: SelectableBottomSheetView, text: String) {
        val items = sheet.itemsRecyclerView
        // Without an explicit measure and layout the RecyclerView creates no children under
        // Robolectric, so childCount would be 0; the fixed 1000x2000 box creates only the rows
        // that fit in it.
        items.measure(0, 0)
        items.layout(0, 0, 1000, 2000)
        val row = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.title_tv) }.first { it.text == text }
        row.performClick()
    }

    /** The home offers the internet service 30 alone (not the older flow's 16), and the `package` link opens it. */
    private fun openByLink(phone: String): FinScreens {
        HomeEndpoints.of(standIn.backend).putService(30, 5, "Internet", "https://net.example")
        // apply hands back the FinScreens after the link has been opened, so callers start on
        // whatever screen the link resolved to.
        return FinScreens(standIn.backend, phone).apply { open("rideapp://open/services/package") }
    }

    /** Opens the list of MCI prepaid packages for 09121234567, as the select screen does. */
    private fun packagesList(screens: FinScreens): InternetPackagesListView {
        val select = screens.screen<ZaltaRexView>()
        // The operator rows must exist before a number is typed, because typing a number marks its
        // operator's row as selected.
        awaitMainLooper { select.operatorsRecyclerView.adapter?.itemCount == 3 }
        select.phoneNumberEditText.setText("09121234567")
        // Each idle runs the work the previous step posted, so the next view read sees the updated
        // state; the SIM-type sheet is filled only after its click has been processed.
        screens.idle()
        select.selectSimTypeTextView.performClick()
        screens.idle()
        pick(select.simTypeBottomSheet, "Prepaid")
        screens.idle()
        select.confirmButton.performClick()
        screens.idle()
        val listView = screens.screen<InternetPackagesListView>()
        awaitMainLooper { shown(listView).size == 4 }
        return listView
    }

    @Test
    fun aPackagePaidFromTheWalletLowersItsBalance() {
        val screens = openByLink("09120000031")
        val fin = FinEndpoints.of(standIn.backend)
        // The balance is large enough to cover the 50,000 price: 1,000,000 − 50,000 leaves the
        // 950,000 asserted below.
        fin.putWalletBalance("09120000031", 1_000_000)
        val list = packagesList(screens).zaltaRexRecyclerView
        // Child 0 is the first row in list order, the cheapest package, priced at the 50,000 shown
        // on the receipt.
        list.getChildAt(0).performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.zaltaRexPaymentController }
        screens.idle()
        val payment = screens.screen<ZaltaRexPaymentView>()
        // The pay button stays disabled until the payment screen has loaded; clicking it earlier
        // would do nothing.
        awaitMainLooper { payment.payButton.isEnabled }
        payment.payButton.performClick()
        awaitMainLooper { payment.successPaymentView.visibility == View.VISIBLE }
        assertEquals(950_000L, fin.walletBalance("09120000031"))
        // The invoice kind "internet" selects this flow's invoices in the stub, separate from the
        // charge flow's "charge".
        assertEquals("SUCCESSFUL", fin.lastInvoiceStatus("internet"))
        // The receipt shows the amount and the wallet's reference in their rows, and its button its word.
        assertEquals("50,000", payment.successPaymentView.transactionAmountTextView.text.toString())
        assertTrue(payment.successPaymentView.transactionReferenceIdTextView.text.startsWith("RRN"))
        assertEquals(payment.context.getString(R.string.fintech_back), payment.successPaymentView.actionButton.text.toString())

        // The select screen's transactions list the purchase, paid from the wallet.
        screens.overTheMap.popBackStack(R.id.zaltaRexController, false)
        screens.idle()
        screens.screen<ZaltaRexView>().findViewById<View>(R.id.toolbar_transactions_tv).performClick()
        screens.idle()
        assertEquals(R.id.zaltaRexPurchaseHistoryController, screens.overTheMap.currentDestination?.id)
        val history = screens.screen<ZaltaRexPurchaseHistoryView>().paymentHistoryRecyclerView
        // Rows can be bound before their texts are filled, so the wait also requires the
        // payment-method text to be non-empty before the row is read.
        awaitMainLooper { history.childCount > 0 && history.getChildAt(0).findViewById<TextView>(R.id.payment_method_tv)?.text?.isNotEmpty() == true }
        val row = history.getChildAt(0)
        assertEquals("Paid with the wallet", row.findViewById<TextView>(R.id.payment_method_tv).text.toString())
        assertEquals("MCI 1.0 GB", row.findViewById<TextView>(R.id.package_description).text.toString())
    }

    @Test
    fun aWalletShortOfThePriceLeavesTheRestToTheGateway() {
        val screens = openByLink("09120000032")
        val fin = FinEndpoints.of(standIn.backend)
        // 10,000 is below the 50,000 price, so the wallet cannot pay on its own and the gateway is
        // opened.
        fin.putWalletBalance("09120000032", 10_000)
        val list = packagesList(screens).zaltaRexRecyclerView
        list.getChildAt(0).performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.zaltaRexPaymentController }
        screens.idle()
        val payment = screens.screen<ZaltaRexPaymentView>()
        payment.payButton.performClick()
        settleAtTheGateway(screens)
        assertEquals("SUCCESSFUL", fin.lastInvoiceStatus("internet"))
        assertEquals(10_000L, fin.walletBalance("09120000032"))
    }

    /** The gateway page that the app opened settles the invoice and sends the app back to the packages. */
    private fun settleAtTheGateway(screens: FinScreens) {
        val shadow = shadowOf(screens.activity)
        // peek leaves the started intent in place so the wait can poll it; nextStartedActivity on
        // the following line consumes it.
        awaitMainLooper { shadow.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val gateway = URL(shadow.nextStartedActivity.dataString).openConnection() as HttpURLConnection
        gateway.instanceFollowRedirects = false
        assertEquals(302, gateway.responseCode)
        assertEquals("exampleapp://open/services/package", gateway.getHeaderField("Location"))
    }

    /**
     * Matches by prefix because the radio texts can carry more than the name. Every child is cast
     * to RadioButton, so any other child type throws; performClick checks the button and fires the
     * group's listener.
     */
    private fun RadioGroup.choose(text: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.first { it.text.startsWith(text) }.performClick()

    /** With the older service 16 on the home, the `package` link opens the charge screen for a package. */
    @Test
    fun theOlderPackageServiceSellsAPackageThroughItsConfirmScreen() {
        HomeEndpoints.of(standIn.backend).putService(30, 5, "Internet", "https://net.example")
        // With both service 30 and service 16 on the home, the link lands on the older charge
        // screen, as the next assert checks.
        HomeEndpoints.of(standIn.backend).putService(16, 5, "Internet packages", "https://old-net.example")
        val screens = FinScreens(standIn.backend, "09120000033").apply { open("rideapp://open/services/package") }
        assertEquals(R.id.tallanoChargeController, screens.overTheMap.currentDestination?.id)
        val charge = screens.screen<ChargeView>()
        awaitMainLooper { charge.operatorsGroup.childCount == 3 }
        // The amount field is hidden because in this flow the chosen package sets the price.
        assertEquals(View.GONE, charge.amountEditText.visibility)
        charge.phoneNumberEditText.setText("09121234567")
        charge.operatorsGroup.choose("MCI")
        charge.packageView.simTypesGroup.choose("Prepaid")
        // The package radios appear only after an operator and a SIM type are both chosen and the
        // packages have loaded.
        awaitMainLooper { charge.packageView.packagesGroup.childCount == 4 }
        charge.packageView.packagesGroup.choose("MCI 5.0 GB")
        charge.payButton.performClick()
        awaitMainLooper { screens.overTheMap.currentDestination?.id == R.id.zaltaRexConfirmPaymentController }
        screens.idle()

        val confirm = screens.screen<ZaltaRexConfirmPaymentView>()
        assertEquals("MCI 5.0 GB", confirm.packageView.descriptionTextView.text.toString())
        // The confirm screen shows the payable row before paying through the gateway.
        assertEquals(View.VISIBLE, confirm.paymentReceiptPayableAmountItem.visibility)
        confirm.payButton.performClick()
        settleAtTheGateway(screens)
        assertEquals("SUCCESSFUL", FinEndpoints.of(standIn.backend).lastInvoiceStatus("internet"))
    }

    /** Another SIM type's packages replace the list, so a package picked before is not paid from it. */
    @Test
    fun anotherSimTypeAsksForAPackageAgainBeforePaying() {
        val (screens, charge) = mciPrepaidPackages()
        charge.packageView.packagesGroup.choose("MCI 1.0 GB")
        // Switching the SIM type replaces the four packages with one; the earlier pick no longer
        // belongs to the list.
        charge.packageView.simTypesGroup.choose("Postpaid")
        awaitMainLooper { charge.packageView.packagesGroup.childCount == 1 }
        charge.payButton.performClick()
        // Waits for either outcome, so an unexpected navigation fails on the asserts below instead
        // of timing out.
        awaitMainLooper { charge.errorTextView.visibility == View.VISIBLE || screens.overTheMap.currentDestination?.id != R.id.tallanoChargeController }
        assertEquals(R.id.tallanoChargeController, screens.overTheMap.currentDestination?.id)
        assertEquals(charge.context.getString(R.string.charge_choose_package), charge.errorTextView.text.toString())
    }

    @Test
    fun aPackageOfTheFormerOperatorIsNotPaidWhenTheNewOnesFailToLoad() {
        val (screens, charge) = mciPrepaidPackages()
        charge.packageView.packagesGroup.choose("MCI 5.0 GB")

        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:9")
        charge.operatorsGroup.choose("MTN")
        charge.packageView.simTypesGroup.choose("Prepaid")
        awaitMainLooper { charge.errorTextView.isShown }
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, standIn.backend.baseUrl())
        // The load-error text is kept so the wait can tell when the pay click has replaced it with
        // the choose-package message.
        val failed = charge.errorTextView.text.toString()
        charge.payButton.performClick()
        // No package of the new operator was offered: none is submitted, the passenger is asked to choose one.
        awaitMainLooper {
            screens.overTheMap.currentDestination?.id != R.id.tallanoChargeController || charge.errorTextView.text.toString() != failed
        }
        assertEquals(screens.activity.getString(R.string.charge_choose_package), charge.errorTextView.text.toString())
        assertEquals(R.id.tallanoChargeController, screens.overTheMap.currentDestination?.id)
    }

    /** The older package service's charge screen, opened by the `package` link, listing MCI's prepaid packages. */
    private fun mciPrepaidPackages(): Pair<FinScreens, ChargeView> {
        HomeEndpoints.of(standIn.backend).putService(30, 5, "Internet", "https://net.example")
        HomeEndpoints.of(standIn.backend).putService(16, 5, "Internet packages", "https://old-net.example")
        // Each test uses its own sign-in number, so balances and invoices seeded under one number
        // do not mix with another test's.
        val screens = FinScreens(standIn.backend, "09120000034").apply { open("rideapp://open/services/package") }
        val charge = screens.screen<ChargeView>()
        awaitMainLooper { charge.operatorsGroup.childCount == 3 }
        charge.phoneNumberEditText.setText("09121234567")
        charge.operatorsGroup.choose("MCI")
        charge.packageView.simTypesGroup.choose("Prepaid")
        // The same four-package state as the older-service test, ready for a test to pick a
        // package and then change the SIM type or operator.
        awaitMainLooper { charge.packageView.packagesGroup.childCount == 4 }
        return screens to charge
    }

    /** Back from the transactions with an operator but no SIM type, another number still picks its own operator. */
    @Test
    fun anotherNumberPicksItsOperatorAfterComingBackFromTheTransactions() {
        val screens = openByLink("09120000035")
        val select = screens.screen<ZaltaRexView>()
        awaitMainLooper { select.operatorsRecyclerView.adapter?.itemCount == 3 }
        select.phoneNumberEditText.setText("09121234567")
        screens.idle()
        // The transactions are opened before any SIM type is chosen, so the select screen is
        // rebuilt with an operator already set.
        select.findViewById<View>(R.id.toolbar_transactions_tv).performClick()
        screens.idle()
        screens.overTheMap.popBackStack()
        screens.idle()
        // After the pop the select screen is fetched again, because the back stack may have
        // recreated its view.
        val again = screens.screen<ZaltaRexView>()
        again.phoneNumberEditText.setText("09351234567")
        screens.idle()
        val rows = again.operatorsRecyclerView
        val chosen = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.isSelected }
        // Exactly one row is selected, the new number's operator, so the operator set before the
        // round trip is cleared.
        assertEquals(listOf("MTN"), chosen.map { it.findViewById<TextView>(R.id.operator_name_tv).text.toString() })
    }

    @Test
    fun numberOperatorSimTypeThenFilteredPackages() {
        val screens = openByLink("09120000030")
        assertEquals(R.id.zaltaRexController, screens.overTheMap.currentDestination?.id)
        val select = screens.screen<ZaltaRexView>()
        awaitMainLooper { select.operatorsRecyclerView.adapter?.itemCount == 3 }

        // A number no operator owns keeps continue off; an MCI number picks MCI.
        select.phoneNumberEditText.setText("0912123456")
        assertFalse(select.confirmButton.isEnabled)
        select.phoneNumberEditText.setText("09121234567")
        screens.idle()
        val operatorRows = select.operatorsRecyclerView
        val chosen = (0 until operatorRows.childCount).map { operatorRows.getChildAt(it) }.filter { it.isSelected }
        assertEquals(listOf("MCI"), chosen.map { it.findViewById<TextView>(R.id.operator_name_tv).text.toString() })

        select.selectSimTypeTextView.performClick()
        screens.idle()
        // A SIM type is needed as well as the operator before continue is enabled.
        pick(select.simTypeBottomSheet, "Prepaid")
        screens.idle()
        assertTrue(select.confirmButton.isEnabled)
        select.confirmButton.performClick()
        screens.idle()
        assertEquals(R.id.internetPackagesListController, screens.overTheMap.currentDestination?.id)

        val listView = screens.screen<InternetPackagesListView>()
        val list = listView.zaltaRexRecyclerView
        awaitMainLooper { shown(listView).size == 4 }
        // Default order is by price, not volume: the 30.0 GB package comes before the 20.0 GB one,
        // so it costs less.
        assertEquals(listOf("MCI 1.0 GB", "MCI 5.0 GB", "MCI 30.0 GB", "MCI 20.0 GB"), shown(listView))
        assertEquals("MCI 1.0 GB", list.getChildAt(0).findViewById<TextView>(R.id.tv_package_description).text.toString())

        listView.packagesSortButton.performClick()
        screens.idle()
        pick(listView.sortBottomSheetView, "Largest first")
        // The volume sort reorders the same four packages from largest to smallest.
        awaitMainLooper { shown(listView) == listOf("MCI 30.0 GB", "MCI 20.0 GB", "MCI 5.0 GB", "MCI 1.0 GB") }

        listView.packagesDurationFilterButton.performClick()
        screens.idle()
        pick(listView.durationBottomSheetView, "30 days")
        // The 30-days filter keeps two of the four packages, and the sort order stays in place.
        awaitMainLooper { shown(listView).size == 2 }
        assertEquals(listOf("MCI 30.0 GB", "MCI 20.0 GB"), shown(listView))
        assertEquals("30 days", listView.packagesDurationFilterButton.text.toString())

        listView.packageTypeFilterButton.performClick()
        screens.idle()
        pick(listView.typeBottomSheetView, "Night")
        // The type filter applies on top of the duration filter, leaving one package; each filter
        // button then shows its choice as its text.
        awaitMainLooper { shown(listView) == listOf("MCI 30.0 GB") }
        assertEquals("Night", listView.packageTypeFilterButton.text.toString())
    }
}
