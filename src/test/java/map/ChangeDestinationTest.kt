package map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.map.map_unit.MapView
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog
import mapengine.StandInMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.openCabFromHome
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import java.time.Duration

/**
 * Change destination in a ride, from the cab host: the pin moved on the map is priced by the
 * stand-in, the new price shows in the price sheet, and its submit asks the driver, who takes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeDestinationTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theMovedPinIsPricedAndTheDriverTakesTheNewDestination() {
        val phone = "09120000041"
        val activity = openCabFromHome(standIn.backend, phone)
        val driverSide = RideEndpoints.of(standIn.backend)
        driverSide.setDriverAcceptDelay(-1)
        AppComponentFactory.getAppComponent()!!.rideDataManager.requestRide().subscribe()
        awaitMainLooper { driverSide.lastRideId(phone) != null }
        val ride = driverSide.lastRideId(phone)
        driverSide.acceptWaitingRide(ride)
        val oldPrice = driverSide.price(ride)

        activity.navigationController!!.navigate(R.id.changeDestinationController)
        awaitMainLooper { activity.findViewById<View>(R.id.view_change_destination_submit_btn) != null }
        val parent = activity.findViewById<ViewGroup>(R.id.view_change_destination_map_parent)
        val engine = (parent.getChildAt(0) as MapView).mapView.lifecycle as StandInMapView
        engine.dragTo(33.3600, 44.4300)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.view_change_destination_submit_btn).performClick()

        val sheet = ShadowDialog.getLatestDialog() as ChangeDestinationPriceDialog
        awaitMainLooper { sheet.priceReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val shown = sheet.priceCountingTv.text.toString().toDouble()
        assertTrue(shown > 0 && shown != oldPrice)

        driverSide.setDriverAcceptDelay(0)
        sheet.submitBtn.performClick()
        awaitMainLooper { driverSide.price(ride) == shown }
        assertEquals(0, AppComponentFactory.getAppComponent()!!.rideDataManager.changeDestinationStatus)
        assertTrue(ShadowDialog.getLatestDialog() is ChangeDestinationStatusDialog)
    }
}
