package comm

import android.os.Looper
import app.events.SocketEvent
import app.galdeto.passenger.R
import app.rider.passenger.BaseApplication
import appcomponent.AppComponent
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ride.openWaitingRide
import stubs.backend.RideEndpoints
import testsupport.awaitMainLooper
import stubs.backend.BackendStub
import testsupport.signIn
import testsupport.startManifestProviders

const val PHONE = "+9647000000131"
const val RIDE = "R131"

/** Signs in, builds the app component and sets the ride [RIDE] as accepted by a driver in the ride data. */
fun appWithRide(backend: BackendStub): AppComponent {
    startManifestProviders()
    signIn(backend, PHONE)
    val app = RuntimeEnvironment.getApplication() as BaseApplication
    val component = AppComponentFactory.createAndGet(app.coreComponent) { throw it }
    component.rideDataManager.onEvent(SocketEvent().apply {
        eventType = "driver_accepted_ride"
        data = JsonObject().apply {
            addProperty("ride_id", RIDE)
            add("driver", JsonObject().apply { addProperty("driver_name", "Karim"); addProperty("vehicle_model", "Corolla") })
        }
    })
    return component
}

/** The cab host with [destination] opened through its navigation controller, as the routers do. */
fun openInHost(destination: Int): RootActivity {
    val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
    activity.navigationController!!.navigate(destination)
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * The program's way to the ride: the cab opened from the home sends a ride, which the stand-in's driver takes; the
 * driver-assigned footer then shows. Gives the host and the ride's id (the test stops the ride's events after).
 */
fun acceptedRide(backend: BackendStub): Pair<RootActivity, String> {
    val activity = openWaitingRide(backend, PHONE)
    val driver = RideEndpoints.of(backend)
    val ride = driver.lastRideId(PHONE)
    driver.acceptWaitingRide(ride)
    awaitMainLooper { activity.findViewById<android.view.View>(R.id.view_driver_assigned_footer_ride_info_box_container_chat_group) != null }
    return activity to ride
}

/** The in-ride chat, opened by the driver-assigned footer's chat button. */
fun openChatFromFooter(activity: RootActivity): RootActivity {
    activity.findViewById<android.view.View>(R.id.view_driver_assigned_footer_ride_info_box_container_chat_group).performClick()
    awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.chatController }
    return activity
}

/** Stops the ride's events that [acceptedRide] started. */
fun stopRideEvents() {
    AppComponentFactory.getAppComponent()?.eventManager?.stop(cab.snapp.passenger.data.cab.ride.CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
}
