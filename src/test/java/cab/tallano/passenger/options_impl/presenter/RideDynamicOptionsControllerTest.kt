package cab.tallano.passenger.options_impl.presenter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.account.UserAccountManager
import app.eventlog.NetworkTokenHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.RideOptionRequest
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiService
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiServiceImp
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.gson.Gson
import dynamicoptions.RideDynamicOptionsInteractor
import extensions.formatDouble
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.StandInBackend

/** The ride options editor, opened on a ride, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideDynamicOptionsControllerTest {

    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private lateinit var nav: NavController
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val account = UserAccountManager.Builder().with(app).build()
        NetworkTokenHelper(app, account, Gson())
        val tokens = backend.issueTokens("+9647000000003")
        assertTrue(account.createAccount(app, null, tokens.accessToken, tokens.refreshToken, "3600"))

        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The editor's host sits in a container of the screen, as in the app's activities.
        val container = android.widget.FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).commitNow()
        nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 100
            addDestination(fragments.createDestination().apply { id = 1; className = Fragment::class.java.name })
            addDestination(fragments.createDestination().apply { id = 2; className = RideDynamicOptionsController::class.java.name })
            startDestination = 1
        }
    }

    private fun openEditor(rideId: String): View {
        nav.navigate(2, Bundle().apply {
            putString(RideDynamicOptionsInteractor.ARG_RIDE_ID, rideId)
            putInt(RideDynamicOptionsInteractor.ARG_SERVICE_TYPE, 2)
            putDouble(RideDynamicOptionsInteractor.ARG_ORIGIN_LAT, 33.3128)
            putDouble(RideDynamicOptionsInteractor.ARG_ORIGIN_LNG, 44.3615)
            putDouble(RideDynamicOptionsInteractor.ARG_DESTINATION_LAT, 33.3406)
            putDouble(RideDynamicOptionsInteractor.ARG_DESTINATION_LNG, 44.4009)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<View>(R.id.view_ride_options_rv).rootView
        val list = root.findViewById<RecyclerView>(R.id.view_ride_options_rv)
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        return root
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    }

    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun chosenWaitingIsPricedAndAppliedToTheRide() {
        val root = openEditor("r7")
        val list = root.findViewById<RecyclerView>(R.id.view_ride_options_rv)
        val price = root.findViewById<TextView>(R.id.cab_ride_option_counting_price_tv)
        val api = BalyNetworkRideOptionsApiServiceImp(BalyNetwork.create(BalyNetworkRideOptionsApiService::class.java))
        val route = RideOptionRequest(2, RideOptionPoint(33.3128, 44.3615), RideOptionPoint(33.3406, 44.4009))
        val base = runBlocking { (api.fetchInRideOptions("r7", route) as NetworkResult.Success).value.totalPrice }
        assertEquals(base.formatDouble(), price.text.toString())

        // The "waiting" row opens its choices; 10 minutes is the third.
        list.layoutManager!!.findViewByPosition(1)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TallanoDialog2
        find(dialog.dialogView!!, RadioButton::class.java)[2].performClick()
        find(dialog.dialogView!!, TallanoButton::class.java)[0].performClick()
        waitFor { price.text.toString() == (base + 20).formatDouble() }
        assertEquals((base + 20).formatDouble(), price.text.toString())

        root.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        waitFor { nav.currentDestination?.id == 1 }
        assertEquals(1, nav.currentDestination!!.id)
        val applied = runBlocking { (api.fetchInRideOptions("r7", route) as NetworkResult.Success).value }
        assertEquals(base + 20, applied.totalPrice, 0.0)
        assertEquals("10", applied.options!!.single { it.name == "waiting" }.value!!.asString)
    }

    @Test
    fun failedPriceOffersRetryAndBlocksConfirm() {
        val root = openEditor("r8")
        val list = root.findViewById<RecyclerView>(R.id.view_ride_options_rv)
        val retry = root.findViewById<View>(R.id.cab_ride_option_calculate_price_retry_btn)
        assertEquals(View.GONE, retry.visibility)
        backend.stop()

        // Round trip on: the new price can't be had.
        (list.layoutManager!!.findViewByPosition(0) as CompoundButton).performClick()
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.cab_ride_option_counting_price_tv).visibility)
        assertFalse(root.findViewById<View>(R.id.cab_ride_option_confirm_btn).isEnabled)
    }
}
