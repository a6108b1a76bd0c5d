/*
 * Drives the map feedback host in RootActivity through its navigation controller. It opens the
 * host with a content URL and, in one test, a token pair, and idles the main looper after each
 * step so that posted work runs. It talks to the page only through the "pwaJSBridge" object taken
 * from the WebView's shadow, calling its postMessage by reflection. What comes back is read from
 * the shadow's last loaded URL, view visibility, the chrome client's geolocation answers and the
 * navigation destination.
 */
package map

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend

/**
 * The map feedback web page in the cab host: it loads the page, hands the passenger's tokens to
 * the page when it asks (only while the page is the one opened), shows it when ready and closes on
 * the page's close message.
 */
@RunWith(RobolectricTestRunner::class)
class MapFeedbackTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun pageGetsTokensShowsWhenReadyAndCloses() {
        // setup() takes the activity through create, start and resume, so the navigation
        // controller exists before navigate is called.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.mapFeedbackHostController, Bundle().apply {
            putString("CONTENT_URL_KEY", "https://feedback.example/map?source=search")
            putString("pwa_token", "T1")
            putString("pwa_refresh_token", "R1")
        })
        // Runs the navigation and the page load posted to the main looper, so the WebView can be
        // found and the URL has been loaded.
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.findViewById<WebView>(R.id.view_map_feedback_host_webview)
        assertEquals("https://feedback.example/map?source=search", shadowOf(web).lastLoadedUrl)

        // The bridge object is fetched from the shadow. isAccessible lets postMessage be invoked
        // even if its class or method is not public here.
        val bridge = shadowOf(web).getJavascriptInterface("pwaJSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        post.invoke(bridge, """{"type":"readyForAuth"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The token hand-off is seen as a javascript: URL loaded into the WebView, so
        // lastLoadedUrl now holds that script. The script doubles as the assertion message, so a
        // failure prints it.
        val script = shadowOf(web).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:updatePWATokens('") && script.contains("\"accessToken\":\"T1\"") && script.contains("\"refreshToken\":\"R1\""))

        // A page of another origin gets no tokens.
        web.loadUrl("https://other.example/map")
        // After another origin is loaded, readyForAuth must load nothing, so lastLoadedUrl stays
        // the other page's URL.
        post.invoke(bridge, """{"type":"readyForAuth"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://other.example/map", shadowOf(web).lastLoadedUrl)

        // "ready" swaps the progress bar for the page: WebView VISIBLE, progress bar GONE.
        post.invoke(bridge, """{"type":"ready"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_map_feedback_host_progressbar).visibility)

        // "close" leaves the feedback host, and the back stack returns to mainController.
        post.invoke(bridge, """{"type":"close"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
    }

    @Test
    fun locationIsGrantedOnlyToTheOpenedPage() {
        val activity = openFeedback()
        val web = activity.findViewById<WebView>(R.id.view_map_feedback_host_webview)
        val granted = mutableMapOf<String, Boolean>()
        // Records each origin's answer. Both prompts below answer synchronously, so the map is
        // complete before the assertion.
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> granted[origin] = allow }
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://feedback.example/", callback)
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://other.example/", callback)
        // Only the origin of the opened URL is allowed; any other origin is answered false.
        assertEquals(mapOf("https://feedback.example/" to true, "https://other.example/" to false), granted)
    }

    @Test
    fun closeSentFromTheBridgeThreadClosesOnTheMainThread() {
        val activity = openFeedback()
        val bridge = shadowOf(activity.findViewById<WebView>(R.id.view_map_feedback_host_webview)).getJavascriptInterface("pwaJSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        var failure: Throwable? = null
        // The message is posted from a new thread, as a bridge call would arrive. Reflection wraps
        // a thrown error in InvocationTargetException, so failure keeps it and its cause carries
        // the real error.
        val bridgeThread = Thread { try { post.invoke(bridge, """{"type":"close"}""") } catch (e: Throwable) { failure = e } }
        bridgeThread.start()
        // Joining before idling makes sure whatever postMessage posted to the main looper is
        // queued before idle runs it.
        bridgeThread.join()
        shadowOf(Looper.getMainLooper()).idle()
        // The wrapped cause's text is the message, so a failure shows why the close threw instead
        // of only the wrapper.
        assertNull(failure?.cause?.toString(), failure)
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
    }

    /** The cab host with the map feedback page opened on its graph entry. */
    private fun openFeedback(): RootActivity {
        // Opens with the content URL only and no tokens; enough for the geolocation and close
        // tests.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.mapFeedbackHostController, Bundle().apply {
            putString("CONTENT_URL_KEY", "https://feedback.example/map?source=search")
        })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
