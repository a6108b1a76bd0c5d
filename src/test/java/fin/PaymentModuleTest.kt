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
import stubs.backend.Fin3Endpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** The payment module's wallet in the cab host: balance, cards, gift card code and transactions. */
@RunWith(RobolectricTestRunner::class)
class PaymentModuleTest {
    @get:Rule val standIn = StandInBackend()

    private lateinit var root: RootActivity

    private fun openWallet(phone: String): View {
        signIn(standIn.backend, phone)
        root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        root.navigationController.navigate(R.id.walletController)
        idle()
        return screen()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): View {
        val host = root.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun cards(wallet: View): RecyclerView = wallet.findViewById<RecyclerView>(R.id.wallet_payment_card_list).apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    @Test
    fun theWalletListsCardsMakesOneDefaultAndRedeemsAGiftCard() {
        val stand = Fin3Endpoints.of(standIn.backend)
        stand.putCredit("09120000061", 15_000)
        stand.putCard("09120000061", "c1", "Card 6037", false)
        stand.putCard("09120000061", "c2", "Card 6219", true)
        stand.putGiftCard("GIFT-50", 50_000)
        val wallet = openWallet("09120000061")
        val balance = wallet.findViewById<TextView>(R.id.wallet_balance)
        awaitMainLooper { balance.text.isNotEmpty() }
        assertEquals("15,000", balance.text.toString())
        // The default card comes first.
        val list = cards(wallet)
        assertEquals("Card 6219", list.getChildAt(0).findViewById<TextView>(R.id.item_payment_card_title).text.toString())
        list.getChildAt(1).performClick()
        awaitMainLooper { stand.defaultCard("09120000061") == "c1" }
        awaitMainLooper { cards(wallet).getChildAt(0).findViewById<TextView>(R.id.item_payment_card_title).text == "Card 6037" }

        wallet.findViewById<View>(R.id.wallet_baly_card).performClick()
        idle()
        assertEquals(R.id.balyCardController, root.navigationController.currentDestination?.id)
        val gift = screen()
        val apply = gift.findViewById<View>(R.id.baly_card_apply)
        assertFalse(apply.isEnabled)
        gift.findViewById<TextInputLayout>(R.id.baly_card_input).editText!!.setText("gift-50")
        assertTrue(apply.isEnabled)
        apply.performClick()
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
        awaitMainLooper { wallet.findViewById<View>(R.id.wallet_shimmer).visibility == View.GONE }
        // No cards: the cards' title is hidden.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.wallet_payment_card_cell).visibility)
        wallet.findViewById<cab.snapp.snappuikit.toolbar.SnappToolbar>(R.id.wallet_toolbar).menu.performIdentifierAction(R.id.payment_wallet_transactions, 0)
        idle()
        assertEquals(R.id.transactionHistoryController, root.navigationController.currentDestination?.id)
        val transactions = screen()
        val empty = transactions.findViewById<View>(R.id.transaction_history_empty_text)
        awaitMainLooper { empty.visibility == View.VISIBLE }
        transactions.findViewById<View>(R.id.transaction_history_support_button).performClick()
        idle()
        assertEquals(R.id.supportMessageController, root.navigationController.currentDestination?.id)
    }
}
