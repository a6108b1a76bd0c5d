package homemenu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.dispatchers.MainDeepLinkHandler
import app.galdeto.passenger.R
import app.link.DeepLinkParser
import app.location.dialog.MainRouter
import appcomponent.AppComponentFactory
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
import testsupport.StandInBackend
import testsupport.signIn

/**
 * The web host as the cab's inbox opens it (action_messagesController_to_webHostController): it
 * loads the page with the app's query parameters, shows it when the page says it is ready, hands
 * phone links to the dialer, and closes on the page's close message.
 */
@RunWith(RobolectricTestRunner::class)
class WebHostTest {
    @get:Rule val standIn = StandInBackend()

    private fun open(arguments: Bundle): Pair<RootActivity, WebHostView> {
        signIn(standIn.backend, "09120000005")
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.action_messagesController_to_webHostController, arguments)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment!!.requireView() as WebHostView
    }

    @Test
    fun theInboxPageLoadsWithTheAppsParametersAndClosesOnItsMessage() {
        val page = standIn.backend.baseUrl() + "/inbox/7?id=7"
        val (activity, view) = open(Bundle().apply {
            putString(WebHostInteractor.CONTENT_URL_KEY, page)
            putBoolean(WebHostInteractor.IS_FROM_INBOX, true)
            putBoolean(WebHostInteractor.FLAG_NEED_APP_VERSION, true)
            putBoolean(WebHostInteractor.FLAG_HIDE_LOADING_BY_JS_BRIDGE_READY, true)
        })
        assertEquals("$page&platform=android&build_number=80", shadowOf(view.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_web_host_top_bar).visibility)
        assertEquals(View.GONE, view.webView.visibility)
        assertEquals(View.VISIBLE, view.tallanoLoading.visibility)

        val bridge = shadowOf(view.webView).getJavascriptInterface("webHostJSBridge") as JsBridge
        bridge.postMessage("{\"type\":\"ready\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.webView.visibility)
        assertEquals(View.GONE, view.tallanoLoading.visibility)

        // A phone link goes to the dialer; other links load in place.
        val client = shadowOf(view.webView).webViewClient as WebHostViewClient
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+9647001112233"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "tel:+9647001112233"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "https://help.example/a"))
        assertEquals("https://help.example/a", shadowOf(view.webView).lastLoadedUrl)

        bridge.postMessage("{\"type\":\"close\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
    }

    @Test
    fun termsOpenWithoutTheTopBarAndInTheAppsLanguage() {
        val (_, view) = open(Bundle().apply {
            putString(WebHostInteractor.CONTENT_URL_KEY, standIn.backend.baseUrl() + "/terms")
            putBoolean(WebHostInteractor.IS_TOP_BAR_HIDDEN, true)
            putBoolean(WebHostInteractor.FLAG_NEED_LOCALE, true)
            putBoolean(WebHostInteractor.FLAG_NEED_SKIP_AUTH, true)
        })
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_web_host_top_bar).visibility)
        assertEquals(standIn.backend.baseUrl() + "/terms?platform=android&skip_auth=true&meta={\"lang\":\"en\"}",
            shadowOf(view.webView).lastLoadedUrl)
    }

    @Test
    fun theCabsSettingsLinkOpensTheSuperAppSettings() {
        signIn(standIn.backend, "09120000006")
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val router = MainRouter().apply { navigationController = activity.navigationController }
        MainDeepLinkHandler(AppComponentFactory.getAppComponent()!!.rideInfoManager)
            .route(router, DeepLinkParser.parse("rideapp://open/main/settings"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.superAppSettingsController, activity.navigationController!!.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView() is SuperAppSettingsView)
    }
}
