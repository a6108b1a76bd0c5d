/*
 * Opens the super-app home and checks the WebView hosted on its second tab. The test sets a
 * loyalty link on the rule's backend, opens the home and taps tab index 1. It then searches the
 * window's view tree for a PwaView until that view's WebView has last loaded the link. Finally it
 * fires onPageFinished by hand through the shadow client and expects the page to have been sent a
 * javascript: call that carries the home content manager's token.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.superapp.pwa.PwaBridge
import appcomponent.AppComponentFactory
import cab.tallano.superapp.units.home_pager2.HomePager2View
import cab.tallano.superapp.units.pwa.PwaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.HomeEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The web-service host as the loyalty tab shows it: the club's page loads in the WebView with the
 * page's bridge, and once loaded the page is handed the super-app token.
 */
@RunWith(RobolectricTestRunner::class)
class WebServiceHostTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Before
    fun setUp() {
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
    }

    @Test
    fun theLoyaltyTabLoadsTheClubPageWithTheBridgeAndHandsItTheToken() {
        val club = backend.baseUrl() + "/club"
        HomeEndpoints.of(backend).setLoyaltyLink(club)
        val activity = openSuperApp(backend, "09120000034")
        awaitHomeDestinationView<HomePager2View>(activity).homeTabLayout!!.getTabAt(1)!!.view.performClick()

        // Assigned inside the wait so the WebView found there outlives the lambda; the wait
        // returns false until a PwaView with a WebView exists.
        lateinit var web: WebView
        awaitMainLooper {
            web = findPwaView(activity.window.decorView)?.webView ?: return@awaitMainLooper false
            shadowOf(web).lastLoadedUrl == club
        }
        assertTrue(shadowOf(web).getJavascriptInterface("bridge") is PwaBridge)

        shadowOf(web).webViewClient.onPageFinished(web, club)
        val token = AppComponentFactory.getAppComponent()!!.homeContentManager.token
        assertEquals("javascript:getParams('{\"superAppToken\":\"$token\"}')", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Depth-first search that returns the first PwaView, the root itself included, or null when
     * the tree holds none.
     */
    private fun findPwaView(root: View): PwaView? {
        if (root is PwaView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findPwaView(root.getChildAt(i))?.let { return it }
        return null
    }
}
