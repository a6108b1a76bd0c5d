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
