/*
 * Hosts NoInternetController as destination 2 of a two-destination navigation graph in a bare
 * activity. The controller is opened while the shadow ConnectivityManager reports no internet
 * capability. Tests find the dialog's buttons by walking the TallanoDialog2 view tree: the first
 * TallanoButton retries and the second opens wireless settings. A retry while offline replaces the
 * dialog and stays on destination 2; a retry once online returns to destination 1.
 */
package cab.tallano.passenger.impl.noInternet

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoInternetControllerTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    /**
     * Runs before each test, so every test starts with the controller's dialog already shown.
     */
    @Before
    fun openUnit() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the NavHostFragment at once, so its navController can be read on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Destination 1 is a plain Fragment and the start destination, destination 2 is the
        // controller, and 100 is the graph's own id.
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 100
            addDestination(fragments.createDestination().apply { id = 1; className = Fragment::class.java.name })
            addDestination(fragments.createDestination().apply { id = 2; className = NoInternetController::class.java.name })
            startDestination = 1
        }
        // Connectivity is set offline before navigating, so the controller opens in its offline
        // state.
        setOnline(false)
        nav.navigate(2)
        // Runs the queued main-thread work so the controller fragment and its dialog exist before
        // a test body runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setOnline(online: Boolean) {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new capabilities object has no capabilities. Only the online case adds
        // NET_CAPABILITY_INTERNET, and the result is attached to the current active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as TallanoDialog2

    /**
     * Depth-first search that returns the root itself when it matches; otherwise it collects
     * matches from its children in child order. A non-group that does not match gives an empty
     * list. The fixed order is what makes button indexes 0 and 1 meaningful.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun tryAgainLeavesOnlyOnceOnline() {
        val first = dialog()
        assertTrue(first.isShowing)
        assertTrue(find(first.dialogView!!, TextView::class.java).any { it.text.toString() == "Check your mobile data or Wi-Fi and try again." })

        find(first.dialogView!!, TallanoButton::class.java)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = dialog()
        // A retry while offline shows a new dialog instance instead of reusing the first, and
        // navigation stays on destination 2.
        assertNotSame(first, second)
        assertEquals(2, nav.currentDestination!!.id)

        setOnline(true)
        find(second.dialogView!!, TallanoButton::class.java)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once online, the same retry navigates back to destination 1.
        assertEquals(1, nav.currentDestination!!.id)
    }

    @Test
    fun settingsButtonOpensNetworkSettings() {
        find(dialog().dialogView!!, TallanoButton::class.java)[1].performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
