/*
 * Opens the web host screen in one of two ways: through the inbox, by clicking a message's more
 * button, or by navigating to it with an argument Bundle. The tests then check the embedded
 * WebView through its Robolectric shadow: the last loaded URL, the installed WebHostViewClient and
 * the JavaScript interface registered as webHostJSBridge. JSON strings posted to that bridge close
 * the screen or reveal the page. The settings test only checks that its deep link lands on a
 * SuperAppSettingsView.
 */
package homemenu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView
import app.unit.webhost.JsBridge
import app.unit.webhost.WebHostInteractor
import app.unit.webhost.WebHostViewClient
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.units.webhost.WebHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import ride.awaitDestination
import ride.openCabFromHome
import stubs.backend.SupportInboxEndpoints
import testsupport.awaitMainLooper
import testsupport.StandInBackend
import testsupport.signIn

/**
 * The web host as the cab's inbox opens it (a message's more button, action_messagesController_to_webHostController): it
 * loads the page with the app's query parameters, hands phone links to the dialer, and closes on the page's close
 * message; with the safety center's flags it shows the page when the page says it is ready.
 */
@RunWith(RobolectricTestRunner::class)
class WebHostTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Signs in, builds the root activity, navigates with the given arguments, and idles the main
     * looper so the destination's view exists before screen reads it.
     */
    private fun open(arguments: Bundle): Pair<RootActivity, WebHostView> {
        signIn(standIn.backend, PHONE)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.action_messagesController_to_webHostController, arguments)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to screen(activity)
    }

    @Test
    fun theInboxPageLoadsWithTheAppsParametersAndClosesOnItsMessage() {
        // The page already carries a query, so the expected loaded URL adds platform with & rather
        // than ?.
        val page = standIn.backend.baseUrl() + "/inbox/7?id=7"
        SupportInboxEndpoints.of(standIn.backend).putInboxMessage(PHONE, "Night discount", "20% off after 10pm", page)
        val activity = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/inbox")
        activity.awaitDestination(R.id.messagesController)
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.view_messages_recycler)?.childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.view_messages_recycler).getChildAt(0).findViewById<View>(R.id.cell_messages_more_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen(activity)
        assertEquals(R.id.webHostController, activity.navigationController!!.currentDestination?.id)
        assertEquals("$page&platform=android", shadowOf(view.webView).lastLoadedUrl)
        // The top bar is expected to be visible for a page opened from the inbox.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_web_host_top_bar).visibility)

        // A phone link goes to the dialer; other links load in place.
        val client = shadowOf(view.webView).webViewClient as WebHostViewClient
        // Registers an activity for this dial intent with the shadow package manager, so the
        // intent resolves if the client looks it up.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+9647001112233"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        // True means the client handled the tel link itself by starting ACTION_DIAL. The false
        // result for the https link below means the WebView loaded that link in place.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "tel:+9647001112233"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "https://help.example/a"))
        assertEquals("https://help.example/a", shadowOf(view.webView).lastLoadedUrl)

        val bridge = shadowOf(view.webView).getJavascriptInterface("webHostJSBridge") as JsBridge
        // The close message is expected to pop back to the messages screen that the web host was
        // opened from.
        bridge.postMessage("{\"type\":\"close\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.messagesController, activity.navigationController!!.currentDestination?.id)
    }

    @Test
    fun theSafetyPageOpensInTheAppsLanguageAndShowsWhenThePageIsReady() {
        // The flags the safety center hands the web host with its page.
        val (_, view) = open(Bundle().apply {
            putString(WebHostInteractor.CONTENT_URL_KEY, standIn.backend.baseUrl() + "/safety")
            putBoolean(WebHostInteractor.FLAG_LOAD_FROM_NATIVE, true)
            putBoolean(WebHostInteractor.FLAG_NEED_LOCALE, true)
            putBoolean(WebHostInteractor.FLAG_NEED_SKIP_AUTH, true)
            putBoolean(WebHostInteractor.FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY, true)
        })
        // The flags become query parameters after platform, in this order, with the locale sent as
        // a JSON meta value.
        assertEquals(standIn.backend.baseUrl() + "/safety?platform=android&opened_via=acme-native&skip_auth=true&meta={\"lang\":\"en\"}",
            shadowOf(view.webView).lastLoadedUrl)
        // With the hide-loading flag set, the WebView stays hidden and the loading view stays
        // shown until the bridge gets a ready message.
        assertEquals(View.GONE, view.webView.visibility)
        assertEquals(View.VISIBLE, view.tallanoLoading.visibility)

        val bridge = shadowOf(view.webView).getJavascriptInterface("webHostJSBridge") as JsBridge
        bridge.postMessage("{\"type\":\"ready\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.webView.visibility)
        assertEquals(View.GONE, view.tallanoLoading.visibility)
    }

    @Test
    fun theCabsSettingsLinkOpensTheSuperAppSettings() {
        val activity = openCabFromHome(standIn.backend, "09120000006", withRoute = false, link = "rideapp://open/main/settings")
        activity.awaitDestination(R.id.superAppSettingsController)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView() is SuperAppSettingsView)
    }

    /**
     * Casts the current destination's view, and throws if the screen shown is not the web host.
     */
    private fun screen(activity: RootActivity): WebHostView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView() as WebHostView
    }

    private companion object {
        /**
         * Shared by open and the inbox test, so both sign in the same passenger.
         */
        const val PHONE = "09120000005"
    }
}
