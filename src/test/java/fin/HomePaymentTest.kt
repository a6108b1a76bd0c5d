/*
 * Covers the ways from the super-app home into cab payments, using a backend that can push live
 * events. In the first test, pushed accept and boarding events move the home's ride card to state
 * 4. Its pay button then shows the fare, and the intent it starts, opened by hand in the root
 * activity, lands on the payment screen carrying a receipt with the same fare. The other two tests
 * open the credit transactions from the second pager's top-up and from the home's top-up sheet.
 * awaitCredit waits for that screen, and rideCard reads the ride card.
 */
package fin

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.cabprofile.TopUpBottomSheet
import app.galdeto.passenger.R
import app.superapp.home.view.HomeAdapter
import app.syribex.model.CabRideStateItem
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse
import cab.snapp.superapp.units.home.HomeView
import cab.tallano.passenger.units.credit.CreditView
import cab.tallano.superapp.units.home_pager2.HomePager2View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import home.awaitHomeDestinationView
import home.openSuperApp
import home.putFiveHomeServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ridehistory.views
import stubs.backend.PaymentEndpoints
import stubs.backend.putCredit
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The super-app home's ways into the cab's payments: the ride card's pay action and the top-up's transactions. */
@RunWith(RobolectricTestRunner::class)
class HomePaymentTest {
    @get:Rule val standIn = StandInBackend(withBroker = true)
    private val backend get() = standIn.backend

    @After
    fun tearDown() {
        // Null-safe calls make this do nothing if no app component was built. Otherwise it stops
        // the ride data manager's event channel.
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
    }

    @Test
    fun theRideCardsPayActionOpensTheRidesPaymentInTheCab() {
        putFiveHomeServices(backend)
        PaymentEndpoints.of(backend).putRideFare("HP-1", "09120000081", 20_000)
        val home = openSuperApp(backend, "09120000081")
        // The event carries the ride id that the fare was stored under, plus the driver and a
        // final price matching the 20,000 fare.
        backend.pushEvent("09120000081", "driver_accepted_ride", JsonObject().apply {
            addProperty("ride_id", "HP-1")
            add("driver", JsonObject().apply { addProperty("driver_name", "Sara") })
            add("ride_info", JsonObject().apply { addProperty("final_price", 20_000) })
        })
        backend.pushEvent("09120000081", "passenger_boarded", JsonObject().apply { addProperty("ride_id", "HP-1") })
        awaitMainLooper(15_000) { rideCard(home)?.rideState == 4 }
        // The card's pay button shows the ride's payment status, which the home's ride manager fetches on boarding,
        // and sends the cab's payment link.
        awaitMainLooper(15_000) { home.findViewById<View>(R.id.action_button).visibility == View.VISIBLE }
        // The label shows the 20,000 fare from the backend, with no thousands separator.
        assertEquals("To pay: 20000", home.findViewById<android.widget.TextView>(R.id.action_button).text.toString())
        home.findViewById<View>(R.id.action_button).performClick()
        val pay = shadowOf(home).nextStartedActivity
        assertEquals("balycab://open/payment", pay.dataString)

        // Robolectric only records started intents, so the test retargets the pay intent at
        // RootActivity and builds that activity itself, keeping the link data.
        val cab = Robolectric.buildActivity(RootActivity::class.java, pay.setClassName(home, RootActivity::class.java.name)).setup().get()
        awaitMainLooper(15_000) { cab.navigationController?.currentDestination?.id == R.id.paymentController }
        // The receipt travels as a parcelable argument of the back-stack entry. Its price matches
        // the fare stored for HP-1.
        val receipt = cab.navigationController!!.currentBackStackEntry!!.arguments!!.getParcelable<RideReceiptResponse>("RIDE_RECEIPT_ARGUMENT_KEY")!!
        assertEquals(20_000.0, receipt.ridePrice, 0.0)
    }

    @Test
    fun theSecondPagersTopUpOpensTheCreditTransactionsOverTheHome() {
        val home = openSuperApp(backend, "09120000082")
        awaitHomeDestinationView<HomePager2View>(home)
        home.findViewById<View>(R.id.ic_add_wallet).performClick()
        awaitMainLooper { home.findViewById<View>(R.id.top_up_transactions_btn) != null }
        home.findViewById<View>(R.id.top_up_transactions_btn).performClick()
        val credit = awaitCredit(home)
        // No transactions exist for this phone, so the empty layout is what the loaded screen
        // shows.
        awaitMainLooper { credit.emptyLayout.visibility == View.VISIBLE }

        // Its back goes up to the top-up, in the same area.
        credit.findViewById<View>(R.id.view_credit_back_iv).performClick()
        awaitMainLooper { home.overTheMapNavController.currentDestination?.id == R.id.topUpPaymentController }
    }

    @Test
    fun theHomesSheetShowsTheCreditAndItsTransactionsOpenAndTheSheetCloses() {
        backend.putCredit("09120000083", 75_000, null)
        val home = openSuperApp(backend, "09120000083")
        awaitMainLooper { views(home.window.decorView).any { it is HomeView } }
        views(home.window.decorView).filterIsInstance<HomeView>().single().onClickAddCredit()
        lateinit var sheet: TopUpBottomSheet
        // One condition both waits and captures. The sheet is assigned only once its content view
        // is non-null, so it is set by the time the wait ends.
        awaitMainLooper { (home.supportFragmentManager.findFragmentByTag("top_up_bottom_sheet") as? TopUpBottomSheet)?.contentView?.also { sheet = home.supportFragmentManager.findFragmentByTag("top_up_bottom_sheet") as TopUpBottomSheet } != null }
        // The 75,000 credit shows with a thousands separator and the IQD suffix.
        awaitMainLooper { sheet.contentView!!.findViewById<TextView>(R.id.top_up_credit_tv).text.toString() == "75,000 IQD" }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.bottomSheetBehavior.state)
        sheet.contentView!!.findViewById<View>(R.id.top_up_transactions_btn).performClick()
        awaitCredit(home)
        // Opening the transactions also dismisses the sheet, so its tag no longer finds a
        // fragment.
        awaitMainLooper { home.supportFragmentManager.findFragmentByTag("top_up_bottom_sheet") == null }
    }

    /** The credit transactions, once they show in the area over the home. */
    private fun awaitCredit(home: SuperAppActivity): CreditView {
        // The destination id can change before the fragment's view exists, so a second wait checks
        // for the view itself.
        awaitMainLooper { home.overTheMapNavController.currentDestination?.id == R.id.creditController }
        val host = home.supportFragmentManager.findFragmentById(R.id.activity_super_app_controller_container) as NavHostFragment
        awaitMainLooper { host.childFragmentManager.primaryNavigationFragment?.view is CreditView }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as CreditView
    }

    /** The ride card in the home's list, if it shows one. */
    private fun rideCard(home: SuperAppActivity): CabRideStateItem? {
        // Returns null until the home list is in the layout, which lets callers poll on it.
        val list = home.findViewById<RecyclerView>(R.id.recycler_view_home) ?: return null
        return (list.adapter as HomeAdapter).dataItems.filterIsInstance<CabRideStateItem>().firstOrNull()
    }
}
