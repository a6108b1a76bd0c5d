package ride

import app.core.passenger.data.RideDataManager
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import appcomponent.AppComponentFactory
import cab.snapp.core.data.model.requests.LocationRequest
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.passenger.data_access_layer.network.requests.RideRequest
import cab.snapp.passenger.ride.data.BalyNetworkRideApiService
import cab.snapp.passenger.ride.data.BalyNetworkRideApiServiceImp
import cab.tallano.core.data.model.requests.cancelride.CancelRideRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/**
 * The app's ride service against the stand-in's ride side: a requested ride is taken by the driver
 * side and moves the app's ride data manager through its states; the cancel and pickup rules.
 */
@RunWith(RobolectricTestRunner::class)
class RideLifecycleTest {
    @get:Rule val standIn = StandInBackend()
    private val api by lazy { BalyNetworkRideApiServiceImp(BalyNetwork.create(BalyNetworkRideApiService::class.java)) }
    private val driverSide get() = RideEndpoints.of(standIn.backend)

    @Before
    fun setUp() {
        signIn(standIn.backend, PHONE)
    }

    @After
    fun tearDown() {
        AppComponentFactory.getAppComponent()?.eventManager?.stop("passenger")
    }

    private fun request(): String = runBlocking {
        val result = api.requestRide(RideRequest(1, RideOptionPoint(33.3152, 44.3661), RideOptionPoint(33.3400, 44.4000), null))
        (result as NetworkResult.Success).value.rideId
    }

    @Test
    fun theDriverSideTakesTheRequestAndTheRideStateFollowsToTheEnd() {
        val app = RuntimeEnvironment.getApplication() as app.rider.passenger.BaseApplication
        val component = AppComponentFactory.createAndGet(app.coreComponent) { throw it }
        val rides = component.rideDataManager
        component.eventManager.init()
        component.eventManager.start("passenger")
        driverSide.setDriverAcceptDelay(100)

        val id = request()
        awaitMainLooper { rides.currentState == RideDataManager.STATE_ACCEPTED }
        assertEquals(id, rides.rideId)
        assertEquals("Driver $id", rides.driverInfo.name)
        assertTrue(rides.rideInformation.finalPrice > 30.0)

        driverSide.driverArrived(id)
        awaitMainLooper { rides.currentState == RideDataManager.STATE_ARRIVED }
        driverSide.passengerBoarded(id)
        awaitMainLooper { rides.currentState == RideDataManager.STATE_BOARDED }
        driverSide.finishRide(id)
        awaitMainLooper { rides.currentState == RideDataManager.STATE_FINISHED }
        assertEquals("finished", driverSide.status(id))
    }

    @Test
    fun aWaitingRequestCancelsWithAKnownReasonOnlyAndOnlyWhileItWaits() = runBlocking {
        driverSide.setDriverAcceptDelay(-1)
        val id = request()
        // One ride at a time.
        assertTrue(api.requestRide(RideRequest(1, RideOptionPoint(33.0, 44.0), RideOptionPoint(33.1, 44.1), null)) is NetworkResult.Failure)
        val reasons = (api.getCancelReasons(id) as NetworkResult.Success).value.reasons!!
        assertEquals(listOf(1, 2, 3), reasons.map { it.id })
        assertTrue(api.cancelRideRequest(id, CancelRideRequest(99)) is NetworkResult.Failure)
        assertTrue(api.cancelRideRequest(id, CancelRideRequest(reasons[1].id)) is NetworkResult.Success)
        assertEquals("cancelled", driverSide.status(id))

        // Once a driver took it, the waiting cancel no longer applies; the in-ride one does.
        val second = request()
        driverSide.acceptWaitingRide(second)
        assertTrue(api.cancelRideRequest(second, CancelRideRequest()) is NetworkResult.Failure)
        assertTrue((api.getCancelReasons(second) as NetworkResult.Success).value.reasons!!.all { it.id > 10 })
        assertTrue(api.cancelRide(second, CancelRideRequest(11)) is NetworkResult.Success)
        assertEquals("cancelled", driverSide.status(second))
    }

    @Test
    fun thePickupMovesWithinItsRadiusUntilTheDriverArrivesAndThenTheWaitCounts() = runBlocking {
        driverSide.setDriverAcceptDelay(-1)
        val id = request()
        assertFalse((api.getOriginChangeValidationConfig(id) as NetworkResult.Success).value.isValid)
        driverSide.acceptWaitingRide(id)
        val config = (api.getOriginChangeValidationConfig(id) as NetworkResult.Success).value
        assertTrue(config.isValid)
        assertTrue(api.submitNewOrigin(id, LocationRequest(33.3300, 44.3661)) is NetworkResult.Failure)
        val moved = api.submitNewOrigin(id, LocationRequest(33.3160, 44.3665))
        assertTrue(moved.toString(), moved is NetworkResult.Success)
        // How long the driver has waited is known only once the driver is there.
        assertTrue(api.fetchDriverWaitingTime(id) is NetworkResult.Failure)
        driverSide.driverArrived(id)
        assertTrue(api.submitNewOrigin(id, LocationRequest(33.3152, 44.3661)) is NetworkResult.Failure)
        assertEquals(0, (api.fetchDriverWaitingTime(id) as NetworkResult.Success).value.driverWaitedTime)
    }

    private companion object {
        const val PHONE = "09120000010"
    }
}
