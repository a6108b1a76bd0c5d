package ride

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.cab.data.BalyNetworkCabApiService
import cab.snapp.cab.data.BalyNetworkCabApiServiceImp
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.ScheduleRideRequest
import cab.snapp.core.data.model.requests.ScheduleRideServicePriceRequest
import cab.snapp.core.data.model.requests.UpdateScheduleRideRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.holdScheduleClock
import testsupport.StandInBackend
import testsupport.signIn

/**
 * Scheduling a ride through the cab's API service (ride_scheduling/v1) against the stand-in: the
 * rules, the price range per service type, the free times, and a scheduled ride moved, cancelled
 * and resumed; a taken time is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleRideApiTest {
    @get:Rule val standIn = StandInBackend()
    private val api by lazy { BalyNetworkCabApiServiceImp(BalyNetwork.create(BalyNetworkCabApiService::class.java)) }
    private val origin = RideOptionPoint(33.3152, 44.3661)
    private val destination = RideOptionPoint(33.3400, 44.4000)

    @Before
    fun setUp() {
        signIn(standIn.backend, "09120000078")
    }

    private fun <T> NetworkResult<*, T>.value(): T = (this as NetworkResult.Success<T>).value

    @Test
    fun aRideIsScheduledAtAFreeTimeThenMovedCancelledAndResumed() = runBlocking {
        assertEquals(3, api.fetchScheduleRideTermsAndConditions().value().rules!!.size)
        val prices = api.fetchScheduleRideServicePrice(null, ScheduleRideServicePriceRequest(origin, destination, listOf(1, 2))).value().prices!!
        assertEquals(listOf(1, 2), prices.map { it.serviceType })
        assertTrue(prices.all { it.lowerBound in 1 until it.upperBound })

        val times = api.fetchScheduleRideAvailableTimes(null).value().times!!
        val ride = api.scheduleRide(ScheduleRideRequest(origin, destination, 2, times[4])).value()
        assertEquals("scheduled" to times[4], ride.status to ride.time)
        assertEquals(prices[1].lowerBound to prices[1].upperBound, ride.lowerBound to ride.upperBound)
        // Its time and the slots next to it are no longer free, but are for the ride itself.
        assertFalse(api.fetchScheduleRideAvailableTimes(null).value().times!!.contains(times[4]))
        assertTrue(api.fetchScheduleRideAvailableTimes(ride.id).value().times!!.contains(times[4]))

        assertEquals(times[8], api.updateScheduleRide(ride.id, UpdateScheduleRideRequest(times[8])).value().time)
        api.cancelScheduledRide(ride.id).value()
        assertTrue(api.fetchScheduleRideAvailableTimes(null).value().times!!.contains(times[8]))
        assertEquals("scheduled", api.resumeScheduleRide(ride.id).value().status)
    }

    @Test
    fun aTakenTimeOrAnUnknownRideIsRefused() = runBlocking {
        standIn.backend.holdScheduleClock()
        val time = api.fetchScheduleRideAvailableTimes(null).value().times!!.first()
        api.scheduleRide(ScheduleRideRequest(origin, destination, 1, time)).value()
        val again = api.scheduleRide(ScheduleRideRequest(origin, destination, 1, time))
        assertTrue((again as NetworkResult.Failure).error is NetworkErrorException.ServerErrorException)
        assertTrue(api.cancelScheduledRide(999) is NetworkResult.Failure)
        assertTrue(api.resumeScheduleRide(1) is NetworkResult.Failure)
    }
}
