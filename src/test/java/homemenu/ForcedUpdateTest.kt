package homemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.app.dialogs.AppDialog
import testsupport.StandInBackend
import ride.awaitDestination
import ride.openCabFromHome

/**
 * The cab main's empty over-the-map layer (MainRouter.routeToEmpty, as the chat link opens it without a ride chat): while the config supports
 * this build it stays clear; when the config names a newer version it covers the map and the
 * dialog's button opens the download address and closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun anUnsupportedBuildIsAskedToDownloadTheNewVersion() {
        // The cab's chat link with no ride chat open routes to the empty layer.
        val activity = openCabFromHome(standIn.backend, "09120000011", withRoute = false, link = "rideapp://open/main/chat")
        activity.awaitDestination(R.id.overTheMapEmptyController)
        val configs = AppComponentFactory.getAppComponent()!!.configDataManager
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val back = view.findViewById<View>(R.id.over_the_map_back_layout)
        assertEquals(View.GONE, back.visibility)
        assertNull(ShadowDialog.getLatestDialog())

        val download = standIn.backend.baseUrl() + "/download"
        configs.setConfig(Gson().fromJson("{\"app_data\":{\"update_uri\":\"$download\",\"app_version\":\"9.0.0\"}}", ConfigResponse::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, back.visibility)
        (ShadowDialog.getLatestDialog() as AppDialog).positiveButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(download, opened.dataString)
        assertTrue(activity.isFinishing)
    }
}
