package app.superapp.home.ui

import android.content.Intent
import app.deeplink.DeepLinkOpener
import app.rider.app_starter.LauncherActivity
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import com.google.gson.JsonObject
import networkconfig.HeaderProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.backend.Mosquitto
import testsupport.awaitMainLooper
import testsupport.signIn

/**
 * The home unit in the super-app host decides on the ride state through the ride data manager it
 * is handed: the ride events of the backend stand-in move it into a ride and out to a finished one.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRideStateTest {
    private lateinit var backend: BackendStub
    private lateinit var mosquitto: Mosquitto

    @Before
    fun setUp() {
        backend = BackendStub.start(0)
        mosquitto = Mosquitto.start()
        backend.setBroker(mosquitto.url())
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
        System.clearProperty(HeaderProvider.BASE_URL_PROPERTY)
        HeaderProvider.tokenAuthenticator = null
        backend.stop()
        mosquitto.close()
    }

    @Test
    fun rideEventsMoveTheHomeIntoARideAndOutToAFinishedOne() {
        // The system creates the manifest's providers at start; Robolectric only when first asked.
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient(app.packageName + ".com.squareup.picasso")?.close()
        backend.putHomeService("Bill payment", "https://cdn.example/bill.png", "https://bill.example/pay")
        signIn(backend, PHONE)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMainLooper { shadowOf(launcher).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(SuperAppActivity::class.java, deepLink()).setup().get()

        // Hosted as the home pager hosts it: the controller builds its unit and injects the interactor.
        val home = HomeController()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val interactor = home.controllerInteractor as HomeInteractor
        val rides = interactor.superRideContract
        assertSame(AppComponentFactory.getAppComponent()!!.cabRideDataManager, rides)
        assertFalse(interactor.isInRide)

        val accepted = JsonObject().apply {
            addProperty("ride_id", "R9")
            add("driver", JsonObject().apply { addProperty("driver_name", "Sara") })
        }
        backend.pushEvent(PHONE, "driver_accepted_ride", accepted)
        awaitMainLooper(15_000) { interactor.isInRide }
        assertTrue(rides.shouldHandleDriverInfo())
        assertFalse(rides.hasAnyRecentlyFinishedRide())

        backend.pushEvent(PHONE, "ride_finished", JsonObject().apply { addProperty("ride_id", "R9") })
        awaitMainLooper { !interactor.isInRide }
        assertTrue(rides.hasAnyRecentlyFinishedRide())
    }

    private fun deepLink(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return DeepLinkOpener(app.packageName).openSuperApp().setClassName(app, SuperAppActivity::class.java.name)
    }

    private companion object {
        const val PHONE = "09120000019"
    }
}
