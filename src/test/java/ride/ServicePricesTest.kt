package ride

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.tallano.core.data.model.CabCoordinateDTO
import cab.tallano.core.data.model.PointDTO
import cab.tallano.core.data.model.ServiceTypeOptionsRequestDTO
import cab.tallano.core.data.model.requests.price.newprice.NewPriceOption
import cab.tallano.core.data.model.requests.price.newprice.NewPriceRequest
import cab.tallano.passenger.servicetypes.impl.price.BalyNetworkCabPriceApiService
import cab.tallano.passenger.servicetypes.impl.price.BalyNetworkCabPriceApiServiceImp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StandInBackend
import testsupport.signIn

/**
 * The service types' options and prices the app's price service gets for the points it sends:
 * a longer route, a second destination or a hurry cost more; an unknown type or a lone point fail.
 */
@RunWith(RobolectricTestRunner::class)
class ServicePricesTest {
    @get:Rule val standIn = StandInBackend()
    private val api by lazy { BalyNetworkCabPriceApiServiceImp(BalyNetwork.create(BalyNetworkCabPriceApiService::class.java)) }

    @Before
    fun setUp() {
        signIn(standIn.backend, "09120000013")
    }

    private fun point(lat: Double, lng: Double) = CabCoordinateDTO(lat.toString(), lng.toString())

    private fun price(points: List<CabCoordinateDTO>, categories: List<Int>?, hurry: Boolean = false) = runBlocking {
        api.getNewPrice(NewPriceRequest(1, 100, "en", points, categories, NewPriceOption(hurry, emptyMap(), emptyMap())))
    }

    @Test
    fun pricesFollowTheRouteTheTypeAndTheHurry() {
        val near = listOf(point(33.3152, 44.3661), point(33.3200, 44.3700))
        val far = listOf(point(33.3152, 44.3661), point(33.4000, 44.4500))
        val nearPrices = (price(near, null) as NetworkResult.Success).value.prices!!.associate { it.serviceType to it.finalPrice }
        assertEquals(setOf(1, 2, 3, 5), nearPrices.keys)
        assertTrue(nearPrices[2]!! > nearPrices[1]!!)
        val farEconomy = (price(far, listOf(1)) as NetworkResult.Success).value.prices!!.single().finalPrice
        assertTrue(farEconomy > nearPrices[1]!!)
        val withSecond = (price(far + point(33.4500, 44.5000), listOf(1)) as NetworkResult.Success).value.prices!!.single().finalPrice
        assertTrue(withSecond > farEconomy)
        val hurried = (price(far, listOf(1), hurry = true) as NetworkResult.Success).value.prices!!.single().finalPrice
        assertEquals(Math.round(farEconomy * 1.2).toDouble(), hurried, 0.0)

        assertTrue(price(far, listOf(9)) is NetworkResult.Failure)
        assertTrue(price(far.take(1), listOf(1)) is NetworkResult.Failure)
    }

    @Test
    fun eachTypeOffersItsOptions() = runBlocking {
        val request = ServiceTypeOptionsRequestDTO(listOf(1, 2, 9), listOf(PointDTO("33.3152", "44.3661"), PointDTO("33.34", "44.40")))
        val options = (api.fetchServiceTypesOptions(request) as NetworkResult.Success).value.serviceTypesOptions
        assertEquals(setOf(1, 2), options.keys)
        assertTrue("extra_needs" in options[1]!!)
        assertTrue("extra_needs" !in options[2]!!)
    }
}
