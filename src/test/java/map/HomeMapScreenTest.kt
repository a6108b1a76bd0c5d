/*
 * Checks the cab's main map screen under Robolectric: the my-location button's dialogs without
 * permission and with location off, the pins hiding once origin and destination are picked, and my
 * location moving the camera. Where Play services can't answer, the tests call the app's
 * LocationFailureHandler and LocationCompleteListener directly with the location data manager, so
 * the flow goes on as if the settings check or fused provider had replied. shownDialogText reads
 * only a showing AlertDialog's message and gives null otherwise.
 */
package map

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import app.data.managers.LocationCompleteListener
import app.data.managers.LocationFailureHandler
import android.location.Location
import com.google.android.gms.tasks.Tasks
import appcomponent.AppComponentFactory
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.dragMainMap
import ride.mainMap
import ride.openCabFromHome
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The cab's home map screen as the super-app opens it: the origin pin and my location show, and
 * my location's answer decides the dialogs (no permission, then location off).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMapScreenTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun withoutLocationTheScreenAsksForPermissionThenForTheSetting() {
        // No location permission is granted yet, so the first tap takes the permission path.
        val activity = openCabFromHome(standIn.backend, "07701114455", withRoute = false)
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_my_location_button)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_main_origin_selector).visibility)
        activity.findViewById<View>(R.id.view_main_my_location_button).performClick()
        awaitMainLooper { shownDialogText() == activity.getString(R.string.cab_main_no_location_permission) }

        // "Allow" opens the app's settings page.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This literal string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        // Granted, with the location off: my location asks to turn it on.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the permission now granted, the next tap gets past the permission check and meets
        // the disabled location.
        shadowOf(locationManager).setLocationEnabled(false)
        activity.findViewById<View>(R.id.view_main_my_location_button).performClick()
        // Play services' settings check can't run here: its failure comes as the app's handler gets it.
        LocationFailureHandler(AppComponentFactory.getAppComponent()!!.locationDataManager).onFailure(Exception("settings"))
        awaitMainLooper { shownDialogText() == activity.getString(R.string.cab_main_location_off) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The location-off dialog's positive button opens the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun onceTheRouteIsPickedThePinsAndMyLocationHide() {
        val activity = openCabFromHome(standIn.backend, "07701114466", withRoute = false)
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_my_location_button)?.visibility == View.VISIBLE }
        // Each drag places the pin and the selector tap after it confirms the pin, first as origin
        // and then as destination.
        dragMainMap(activity, 33.31, 44.36)
        activity.findViewById<View>(R.id.view_main_origin_selector).performClick()
        dragMainMap(activity, 33.34, 44.40)
        activity.findViewById<View>(R.id.view_main_destination_selector).performClick()
        // After both selectors are tapped, the my-location button, the origin pin and its shadow
        // all become GONE.
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_my_location_button).visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_main_origin_selector).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_main_location_selector_shadow).visibility)
    }

    @Test
    fun myLocationMovesTheMapToThePassengerWhileTheOriginIsPicked() {
        val activity = openCabFromHome(standIn.backend, "07701114477", withRoute = false)
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the tap, so no permission dialog comes up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_my_location_button)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.view_main_my_location_button).performClick()
        // The fused provider's answer, as Play services would hand it to the app's listener.
        val fix = Location("gps").apply { latitude = 33.3021; longitude = 44.4012 }
        LocationCompleteListener(AppComponentFactory.getAppComponent()!!.locationDataManager).onComplete(Tasks.forResult(fix))
        // An exact match on the fix's latitude; the longitude is checked below with a tolerance.
        awaitMainLooper { mainMap(activity).cameraPosition.target.latitude == 33.3021 }
        assertEquals(44.4012, mainMap(activity).cameraPosition.target.longitude, 1e-9)
        // Once the fix has arrived, the loading view is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_view).visibility)
    }

    /**
     * as? and takeIf give null when there is no dialog, when the latest one is not an AlertDialog,
     * or when it is not showing, so waits keep checking instead of throwing.
     */
    private fun shownDialogText(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
