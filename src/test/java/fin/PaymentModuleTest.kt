/*
 * Robolectric tests of the wallet screens hosted in RootActivity. Each test signs in a number,
 * builds the activity, navigates its navigation controller to a destination, and reads the current
 * fragment's view from the NavHostFragment. The PaymentEndpoints stub seeds credit, cards, gift
 * codes and credit wallets, and is read back after the UI acts to confirm the server-side effect.
 * openWallet must run first in every test, because it sets the root that idle, screen and addFund
 * use.
 */
package fin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.root.RootActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import cab.tallano.snappuikit.TallanoButton
import stubs.backend.PaymentEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** The payment module's wallet in the cab host: balance, cards, gift card code and transactions. */
@RunWith(RobolectricTestRunner::class)
class PaymentModuleTest {
    /**
     * A fresh backend for every test method, so the credit and cards seeded under one number start
     * empty in the next test.
     */
    @get:Rule val standIn = StandInBackend()

    /**
     * Set only by openWallet; calling idle, screen or addFund before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: RootActivity

    private fun openWallet(phone: String): View {
        signIn(standIn.backend, phone)
        root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        root.navigationController.navigate(R.id.walletController)
        idle()
        return screen()
    }

    /**
     * Runs the main looper's queued tasks now, so navigation and posted view updates take effect
     * before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): View {
        // The primary navigation fragment is the current destination; !! throws when there is
        // none, and requireView throws if its view is not created yet.
        val host = root.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Measures and lays out the list on every call, so rows exist and reflect the latest data; it
     * is called again after the default card changes.
     */
    private fun cards(wallet: View): RecyclerView = wallet.findViewById<RecyclerView>(R.id.wallet_payment_card_list).apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    @Test
    fun theWalletListsCardsMakesOneDefaultAndRedeemsAGiftCard() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putCredit("09120000061", 15_000)
        stand.putCard("09120000061", "c1", "Card 6037", false)
        stand.putCard("09120000061", "c2", "Card 6219", true)
        stand.putGiftCard("GIFT-50", 50_000)
        val wallet = openWallet("09120000061")
        val balance = wallet.findViewById<TextView>(R.id.wallet_balance)
        awaitMainLooper { balance.text.isNotEmpty() }
        // A credit of 15,000 is displayed with a grouping separator.
        assertEquals("15,000", balance.text.toString())
        // The default card comes first.
        val list = cards(wallet)
        // c2 was seeded as the default, so it comes first even though c1 was added before it.
        assertEquals("Card 6219", list.getChildAt(0).findViewById<TextView>(R.id.item_payment_card_title).text.toString())
        // Tapping the second row (c1) makes it the default on the server, and the list then
        // re-sorts it to the top.
        list.getChildAt(1).performClick()
        awaitMainLooper { stand.defaultCard("09120000061") == "c1" }
        awaitMainLooper { cards(wallet).getChildAt(0).findViewById<TextView>(R.id.item_payment_card_title).text == "Card 6037" }

        wallet.findViewById<View>(R.id.wallet_baly_card).performClick()
        idle()
        assertEquals(R.id.balyCardController, root.navigationController.currentDestination?.id)
        val gift = screen()
        val apply = gift.findViewById<View>(R.id.baly_card_apply)
        assertFalse(apply.isEnabled)
        // The lowercase code still redeems the stored "GIFT-50", and the apply button is enabled
        // as soon as the input is non-empty.
        gift.findViewById<TextInputLayout>(R.id.baly_card_input).editText!!.setText("gift-50")
        assertTrue(apply.isEnabled)
        apply.performClick()
        // 15,000 credit + 50,000 gift value = 65,000.
        awaitMainLooper { stand.credit("09120000061") == 65_000L }
        // The code is used up: a second try shows the server's error on the input.
        apply.performClick()
        val input = gift.findViewById<TextInputLayout>(R.id.baly_card_input)
        awaitMainLooper { input.error != null }
        assertEquals("This gift card code is not valid", input.error.toString())
    }

    @Test
    fun transactionsShowTheirEmptyStateAndSupportOpens() {
        val wallet = openWallet("09120000062")
        // The shimmer goes away once the wallet has loaded, so the card section's visibility is
        // final.
        awaitMainLooper { wallet.findViewById<View>(R.id.wallet_shimmer).visibility == View.GONE }
        // No cards: the cards' title is hidden.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.wallet_payment_card_cell).visibility)
        // Runs the toolbar menu item as a tap on it would.
        wallet.findViewById<cab.snapp.snappuikit.toolbar.SnappToolbar>(R.id.wallet_toolbar).menu.performIdentifierAction(R.id.payment_wallet_transactions, 0)
        idle()
        assertEquals(R.id.transactionHistoryController, root.navigationController.currentDestination?.id)
        val transactions = screen()
        val empty = transactions.findViewById<View>(R.id.transaction_history_empty_text)
        // The number has no transactions, so the empty text appears once loading ends.
        awaitMainLooper { empty.visibility == View.VISIBLE }
        transactions.findViewById<View>(R.id.transaction_history_support_button).performClick()
        idle()
        assertEquals(R.id.supportMessageController, root.navigationController.currentDestination?.id)
    }

    private fun addFund(phone: String): View {
        val wallet = openWallet(phone)
        // Waits for the wallet to load, so the add-fund button acts on a loaded screen.
        awaitMainLooper { wallet.findViewById<View>(R.id.wallet_shimmer).visibility == View.GONE }
        wallet.findViewById<View>(R.id.wallet_add_fund).performClick()
        idle()
        assertEquals(R.id.addFundController, root.navigationController.currentDestination?.id)
        return screen()
    }

    @Test
    fun aPickedAmountIsPaidAtTheGatewayIntoTheCredit() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putCredit("09120000065", 15_000)
        val topUp = addFund("09120000065")
        val method = topUp.findViewById<cab.snapp.snappuikit.cell.ButtonCell>(R.id.add_fund_switch_top_up_method)
        // With no card seeded, the top-up method falls back to the online gateway.
        awaitMainLooper { method.titleText == "Online gateway" }
        val pay = topUp.findViewById<View>(R.id.add_fund_top_up)
        // Pay stays disabled until an amount is chosen.
        assertFalse(pay.isEnabled)
        // The second preset button fills 10,000, formatted with the currency suffix.
        topUp.findViewById<View>(R.id.view_amount_selector_second_button).performClick()
        assertEquals("10,000 IQD", topUp.findViewById<TextView>(R.id.view_amount_selector_amount_to_charge_app_compat_edit_text).text.toString())
        assertTrue(pay.isEnabled)
        pay.performClick()
        awaitMainLooper { shadowOf(root).peekNextStartedActivity() != null }
        val page = shadowOf(root).nextStartedActivity.dataString!!
        assertTrue(page.startsWith(standIn.backend.baseUrl() + "/topup-gateway/"))
        java.net.URL(page).readText()
        assertEquals(25_000L, stand.credit("09120000065"))
    }

    @Test
    fun theDefaultCardPaysAfterConfirmingAndTheStepsMoveTheAmount() {
        val stand = PaymentEndpoints.of(standIn.backend)
        stand.putCard("09120000066", "c1", "Card 6037", true)
        val topUp = addFund("09120000066")
        val method = topUp.findViewById<cab.snapp.snappuikit.cell.ButtonCell>(R.id.add_fund_switch_top_up_method)
        // A default card makes it the top-up method, showing its title.
        awaitMainLooper { method.titleText == "Card 6037" }
        val amount = topUp.findViewById<TextView>(R.id.view_amount_selector_amount_to_charge_app_compat_edit_text)
        // Raw digits are reformatted on entry, so "7000" is shown as "7,000" with the suffix.
        amount.text = "7000"
        assertEquals("7,000 IQD", amount.text.toString())
        topUp.findViewById<View>(R.id.view_amount_selector_increase_fixed_amount_button).performClick()
        // One step up and then a long press on decrease brings the amount to 0, and pay is
        // disabled at zero.
        topUp.findViewById<View>(R.id.view_amount_selector_decrease_fixed_amount_button_layout).performLongClick()
        assertEquals("0 IQD", amount.text.toString())
        assertFalse(topUp.findViewById<View>(R.id.add_fund_top_up).isEnabled)
        amount.text = "8000"
        topUp.findViewById<View>(R.id.add_fund_top_up).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog can hold other views with the same text, so the button is told apart by its
        // type.
        findText(confirm.window!!.decorView, "Top up").first { it is TallanoButton }.performClick()
        // The confirm dialog is replaced by the success dialog, and the identity check waits for
        // that switch.
        awaitMainLooper { ShadowDialog.getLatestDialog() !== confirm }
        // No credit was seeded, so the 8,000 paid by the card is the whole credit.
        assertEquals(8_000L, stand.credit("09120000066"))
        val success = ShadowDialog.getLatestDialog()
        assertTrue(findText(success.window!!.decorView, "8,000 IQD").isNotEmpty())
        success.findViewById<View>(R.id.direct_debit_success_okay).performClick()
        idle()
        // The success dialog's okay button returns to the wallet.
        assertEquals(R.id.walletController, root.navigationController.currentDestination?.id)
    }

    @Test
    fun theCreditWalletPageGetsItsUrlAndItsBackLinkClosesIt() {
        PaymentEndpoints.of(standIn.backend).putCreditWallet("09120000067", "W-7")
        openWallet("09120000067")
        // The config names the credit wallet (the splash fetches it when the app starts).
        appcomponent.AppComponentFactory.getAppComponent()!!.configDataManager.fetchAndRefreshConfig().blockingFirst()
        root.navigationController.navigate(R.id.creditWalletPWAController)
        idle()
        val web = screen().findViewById<android.webkit.WebView>(R.id.view_credit_wallet_webview)
        val url = shadowOf(web).lastLoadedUrl
        // The URL carries the seeded wallet id W-7 and a locale query; the URL is passed as the
        // failure message.
        assertTrue(url, url.startsWith(standIn.backend.baseUrl() + "/credit-wallet/W-7?locale="))
        // The back link is intercepted (the call returns true) rather than loaded, and it pops
        // back to the wallet.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "creditwallet-back://done"))
        idle()
        assertEquals(R.id.walletController, root.navigationController.currentDestination?.id)
    }
}
