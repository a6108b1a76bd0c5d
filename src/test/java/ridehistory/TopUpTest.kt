/*
 * Robolectric tests of the top-up screen, reached two ways. openByDeepLink builds the app with the
 * addcredit deep link and routes it through the deep-link manager into the cab navigation.
 * openFromHome starts the super-app home and taps its add-wallet button. Credit is put on the
 * backend for one phone beforehand, and each test reads the credit text after waiting on the main
 * looper. payPageAndComeBack loads the opened page over HTTP itself, then pauses and resumes the
 * activity, as a return from the browser would.
 */
package ridehistory

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.tallano.superapp.units.home_pager2.HomePager2View
import com.google.android.material.tabs.TabLayout
import home.awaitHomeDestinationView
import home.openSuperApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.backend.PaymentEndpoints
import stubs.backend.putCredit
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import java.net.URL

/**
 * Top up credit, opened by the deep link open/main/addcredit or the home's add-wallet button, against the
 * stand-in's credit: paid at the gateway, by a card code, or into the AP wallet that it links.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * The same phone signs in and keys the credits put on the backend, so the app reads exactly
     * those values.
     */
    private val phone = "09120000011"

    /** The cab's main router takes the pending deep link, as the cab's main screen does. */
    private fun openByDeepLink(): CabStart {
        val cab = CabStart(standIn.backend, phone, Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://open/main/addcredit")))
        // A MainRouter bound to the cab's nav controller lets the pending deep link navigate
        // inside this activity.
        val router = MainRouter().apply { setNavigationController(cab.nav) }
        AppComponentFactory.getAppComponent()!!.deepLinkManager.handleDeepLink(router)
        // With done always true, the wait loop never runs: the main looper is idled once and the
        // assertion then passes.
        awaitMainLooper { true }
        assertEquals(R.id.topUpPaymentController, cab.nav.currentDestination!!.id)
        return cab
    }

    private fun credit(cab: CabStart) = cab.view<TextView>(R.id.top_up_credit_tv).text.toString()

    @Test
    fun theDeepLinkShowsEachWalletsCreditAndRefreshesAfterTheTransactions() {
        standIn.backend.putCredit(phone, 150_000, null)
        val cab = openByDeepLink()
        // 150_000 put as app credit is shown with a grouping comma, as "150,000 IQD".
        awaitMainLooper { credit(cab) == "150,000 IQD" }
        assertEquals(View.GONE, cab.view<View>(R.id.top_up_limitation_tv).visibility)
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(1)!!.select()
        // Tab 1 shows the wallet credit, and a null wallet credit reads as not registered.
        assertEquals("The wallet is not registered.", credit(cab))
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(0)!!.select()

        cab.click(R.id.top_up_transactions_btn)
        assertEquals(R.id.creditController, cab.nav.currentDestination!!.id)
        // The credit changes while the transactions page is shown, so 180,000 instead of 150,000
        // after navigating up proves the screen fetched it again.
        standIn.backend.putCredit(phone, 180_000, null)
        cab.nav.navigateUp()
        // findViewById with safe calls, because the credit view may not be back in the hierarchy
        // on the first passes after navigateUp.
        awaitMainLooper { cab.activity.findViewById<TextView>(R.id.top_up_credit_tv)?.text?.toString() == "180,000 IQD" }
    }

    @Test
    fun aLinkedWalletIsChosenAndAFullCreditCannotBeToppedUp() {
        // App credit 2,000,000 and wallet credit 40,000: the screen opens on tab 1 with the
        // wallet's 40,000, shows the limitation text and disables the amount field.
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
        // The backend is stopped before the screen opens, so every credit request fails.
        standIn.backend.stop()
        cab.open(R.id.topUpPaymentController)
        // The wallet tab is selected again on every pass until its text turns to the unreachable
        // message; the app tab then still reads "Loading…".
        awaitMainLooper { cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(1)!!.select(); credit(cab) == "The wallet can't be reached now." }
        cab.view<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(0)!!.select()
        assertEquals("Loading…", credit(cab))
    }

    /** The home's add-wallet button opens the top-up over the home, with the passenger's credit. */
    private fun openFromHome(): SuperAppActivity {
        val home = openSuperApp(standIn.backend, phone)
        awaitHomeDestinationView<HomePager2View>(home)
        home.findViewById<View>(R.id.ic_add_wallet).performClick()
        // The loading and error texts don't end with "IQD", so this waits until a credit value has
        // arrived.
        awaitMainLooper { home.findViewById<TextView>(R.id.top_up_credit_tv)?.text?.endsWith("IQD") == true }
        return home
    }

    private fun credit(home: SuperAppActivity) = home.findViewById<TextView>(R.id.top_up_credit_tv).text.toString()

    /** The page that [home] opened in the browser since last asked, if any. */
    private fun openedPage(home: SuperAppActivity) =
        generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString

    /** The page [home] opened is loaded (and paid) in the browser, then the passenger comes back to the app. */
    private fun payPageAndComeBack(home: SuperAppActivity, page: String) {
        var opened: String? = null
        // openedPage consumes started intents until it finds a VIEW one, so a found URL is kept in
        // opened rather than asked for again, and the wait ends once one appears.
        awaitMainLooper { opened = opened ?: openedPage(home); opened != null }
        assertTrue(opened!!, opened!!.startsWith(standIn.backend.baseUrl() + page))
        // Reading the URL sends the page request to the backend as the browser would; the later
        // credit checks rely on it.
        URL(opened).readText()
        // Pausing and resuming, then calling the protected onPostResume through reflection, run
        // the activity's callbacks as when the passenger comes back from the browser.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnResume(home) }
        ReflectionHelpers.callInstanceMethod<Unit>(home, "onPostResume")
    }

    @Test
    fun anAmountIsPaidAtTheGatewayAndTheCreditGoesUpBackInTheApp() {
        standIn.backend.putCredit(phone, 150_000, null)
        val home = openFromHome()
        assertEquals("150,000 IQD", credit(home))
        val amount = home.findViewById<EditText>(R.id.top_up_amount_et)
        amount.setText("20000")
        // IME_ACTION_DONE submits the amount; 150,000 plus 20,000 gives the 170,000 expected after
        // payment.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        payPageAndComeBack(home, "/topup-gateway/")
        awaitMainLooper { credit(home) == "170,000 IQD" }
    }

    @Test
    fun aBadAmountGetsTheTopUpsError() {
        val home = openFromHome()
        // The amount is left empty, so the toast appears and openedPage finds no VIEW intent.
        home.findViewById<EditText>(R.id.top_up_amount_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMainLooper { ShadowToast.getTextOfLatestToast() == "Enter an amount to top up" }
        assertNull(openedPage(home))
    }

    @Test
    fun aCardCodeAddsItsAmountAndTheFieldIsCleared() {
        PaymentEndpoints.of(standIn.backend).putGiftCard("GIFT-5", 5_000)
        val home = openFromHome()
        val code = home.findViewById<EditText>(R.id.top_up_tallano_card_et)
        // The code is typed in lower case against the card stored as "GIFT-5"; with no credit put
        // for this phone, the credit then reads 5,000 IQD.
        code.setText("gift-5")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMainLooper { credit(home) == "5,000 IQD" }
        assertEquals("", code.text.toString())
    }

    @Test
    fun theWalletIsLinkedOnItsPageAndItsTabShowsItsCreditBackInTheApp() {
        val home = openFromHome()
        home.findViewById<TabLayout>(R.id.top_up_wallet_tabs).getTabAt(1)!!.select()
        assertEquals("The wallet is not registered.", credit(home))
        home.findViewById<View>(R.id.top_up_register_wallet_btn).performClick()
        payPageAndComeBack(home, "/ap/link/")
        // After linking, the wallet tab shows 0 IQD and the register button is gone.
        awaitMainLooper { credit(home) == "0 IQD" }
        assertEquals(View.GONE, home.findViewById<View>(R.id.top_up_register_wallet_btn).visibility)
    }
}
