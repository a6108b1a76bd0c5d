/*
 * Launches LauncherActivity and checks where the splash leads. Each test polls the main looper
 * with awaitMainLooper until the expected view state or started intent appears, because the fetch
 * completes asynchronously. Two tests set the HeaderProvider.BASE_URL_PROPERTY system property
 * before launching, sending requests to a closed port or to a local HttpServer. The other tests
 * use the base URL of the backend from the StandInBackend rule. The update-dialog test serves a
 * PNG so the dialog's image can load.
 */
package cab.tallano.passenger.app_starter.units.splash

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.rider.app_starter.LauncherActivity
import cab.snapp.passenger.app_starter.units.splash.SplashView
import cab.tallano.core.data.model.responses.UpdateConfig
import appcomponent.AppComponentFactory
import networkconfig.HeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import starter.R
import testsupport.awaitMainLooper
import testsupport.StandInBackend
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.imageio.ImageIO

/**
 * The splash, started by the launcher activity, fetches the passenger config from the backend
 * stand-in and leaves for sign-up (for the super-app home: SuperAppActivityTest); a failed fetch offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * JUnit rule whose backend URL is put back into the base URL property before the retry in the
     * failed-fetch test.
     */
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Test
    fun withoutTokenTheSplashFetchesTheConfigAndOpensSignUp() {
        val activity = launch()

        val started = awaitStartedActivity(activity)
        assertEquals("app.rider.authentication.activities.SignUpActivity", started.component?.className)
        // The splash starts sign-up without finishing itself. By the time the intent appears, the
        // app component's config data manager already holds a config.
        assertFalse(activity.isFinishing)
        assertNotNull(AppComponentFactory.getAppComponent()!!.configDataManager.config)
    }

    @Test
    fun failedFetchShowsTheRetryAndTheRetryGoesOn() {
        // The port was bound and then released, so the connection is refused and the first fetch
        // fails.
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:${closedPort()}")
        val activity = launch()

        val retry = activity.findViewById<View>(R.id.splashTryAgainButton)
        awaitMainLooper { retry.visibility == View.VISIBLE }
        assertTrue(retry.isEnabled)
        assertEquals(
            activity.getString(R.string.network_connection_problem),
            activity.findViewById<TextView>(R.id.splashTryAgainMessage).text.toString(),
        )
        // No activity may be started while the retry is showing.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        // The property is pointed back at the working backend before the click. The test relies on
        // the retry using the new base URL, so the second fetch succeeds.
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, backend.baseUrl())
        retry.performClick()

        val started = awaitStartedActivity(activity)
        assertEquals("app.rider.authentication.activities.SignUpActivity", started.component?.className)
    }

    @Test
    fun serverRefusalsShowTheirMessageOrMakeTheRetryWait() {
        // Held in an array so the handler can read the status the test changes between requests.
        // The first request gets 500.
        val status = intArrayOf(500)
        // Binding port 0 on loopback lets the system pick a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(status[0], -1)
                exchange.close()
            }
            start()
        }
        try {
            System.setProperty(HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
            val activity = launch()
            val retry = activity.findViewById<TextView>(R.id.splashTryAgainButton)
            val message = activity.findViewById<TextView>(R.id.splashTryAgainMessage)
            // Waits for the retry to be both visible and enabled; after a 500 it stays enabled and
            // shows the server-error message.
            awaitMainLooper { retry.visibility == View.VISIBLE && retry.isEnabled }
            assertEquals(activity.getString(R.string.server_connection_error), message.text.toString())

            // After a 429, the retry must show the too-many-requests text, be disabled and show
            // its description, and still start nothing.
            status[0] = 429
            retry.performClick()
            awaitMainLooper { message.text.toString() == activity.getString(R.string.splash_too_many_requests) }
            assertFalse(retry.isEnabled)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splashTryAgainButtonDescription).visibility)
            assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        } finally {
            // Runs even when an assertion fails, so the server and its port are released.
            server.stop(0)
        }
    }

    @Test
    fun theUpdateDialogShowsTheServersImage() {
        // An 8x8 RGB image encoded as PNG in memory. It is served with its exact byte length as
        // the content length.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/update.png") { exchange ->
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        try {
            val activity = launch()
            // The SplashView is reached as the parent of its center image view.
            val splash = activity.findViewById<View>(R.id.splashCenterImageView).parent as SplashView
            val image = "http://127.0.0.1:${server.address.port}/update.png"
            // Only the first four arguments are set: false, a title, the image URL and a
            // description; the rest are null.
            splash.showUpdateDialog(UpdateConfig(false, "Update", image, "A new version", null, null, null, null, null, null, null, null))

            val imageView = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.viewForceUpdateImageView)
            // The dialog's image view is polled until visible. It must then hold a drawable
            // fetched from the server's URL.
            awaitMainLooper { imageView.visibility == View.VISIBLE }
            assertNotNull(imageView.drawable)
        } finally {
            server.stop(0)
        }
    }

    private fun launch(): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * Waits until an intent is pending, then takes it with nextStartedActivity, which also removes
     * it from the queue.
     */
    private fun awaitStartedActivity(activity: LauncherActivity): Intent {
        awaitMainLooper { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }


    /**
     * Binds port 0 to get a free port, and use closes the socket on return, so nothing listens on
     * the returned port.
     */
    private fun closedPort(): Int = ServerSocket(0).use { it.localPort }
}
