package ride

import android.content.Intent
import android.view.View
import app.core.passenger.data.RideDataManager
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.backend.RideEndpoints
import appcomponent.AppComponent
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import org.junit.After
import org.junit.Before
import org.junit.Rule
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.mapIn
import testsupport.signIn
import testsupport.startSuperApp

/**
 * From the program's start to the cab: signed in, the launcher opens the super-app home, whose cab
 * service opens the cab host, whose main screen takes the home's chosen service type. With
 * withRoute the route is handed to the ride data manager as the main footer's submits would.
 */
fun openCabFromHome(backend: BackendStub, phone: String, withRoute: Boolean = true, link: String? = null): RootActivity {
    val app = RuntimeEnvironment.getApplication()
    backend.putHomeService("Cab", "https://cdn.example/cab.png", "https://services.example/cab")
    signIn(backend, phone)
    val home = startSuperApp(Intent(app, LauncherActivity::class.java).setData(link?.let { android.net.Uri.parse(it) }))
    awaitMainLooper { home.findViewById<View>(R.id.service_item_one)?.visibility == View.VISIBLE }
    home.findViewById<View>(R.id.service_item_one).performClick()
    val cab: Intent = shadowOf(home).nextStartedActivity
    if (withRoute) AppComponentFactory.getAppComponent()!!.rideDataManager.apply {
        originLatLng = LatLng(33.3152, 44.3661)
        destinationLatLng = LatLng(33.3400, 44.4000)
    }
    return Robolectric.buildActivity(RootActivity::class.java, cab.setClassName(app, RootActivity::class.java.name)).setup().get()
}

/** The cab with the chosen ride sent and waiting; the stand-in's driver takes it only when told. */
fun openWaitingRide(backend: BackendStub, phone: String): RootActivity {
    val activity = openCabFromHome(backend, phone)
    val component = AppComponentFactory.getAppComponent()!!
    RideEndpoints.of(backend).setDriverAcceptDelay(-1)
    // The ride's events run as the super-app home starts them.
    component.cabRideDataManager
    activity.navigationController!!.navigate(R.id.requestRideWaitingController)
    awaitMainLooper { component.rideDataManager.currentState == RideDataManager.STATE_WAITING }
    return activity
}

/** A test of the cab with the chosen ride sent and waiting, for the passenger of [phone]; the ride's events stop after each test. */
abstract class WaitingRideTest(protected val phone: String) {
    @get:Rule val standIn = StandInBackend()
    protected val driverSide get() = RideEndpoints.of(standIn.backend)
    protected lateinit var component: AppComponent
    protected lateinit var activity: RootActivity
    protected val destination get() = activity.navigationController!!.currentDestination?.id

    @Before
    fun openTheWaitingRide() {
        activity = openWaitingRide(standIn.backend, phone)
        component = AppComponentFactory.getAppComponent()!!
    }

    @After
    fun stopTheRideEvents() {
        component.eventManager.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
    }
}

/** The engine of the cab's main map (the map unit in its container view_main_map), once it is ready. */
fun mainMap(activity: RootActivity): GoogleMap {
    awaitMainLooper { mapIn(activity, R.id.view_main_map) != null }
    return mapIn(activity, R.id.view_main_map)!!
}

/** The passenger drags the cab's main map until its centre is at the point. */
fun dragMainMap(activity: RootActivity, lat: Double, lng: Double) = mainMap(activity).dragTo(lat, lng)
