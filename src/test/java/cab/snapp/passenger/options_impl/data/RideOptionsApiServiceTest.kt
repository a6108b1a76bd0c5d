package cab.snapp.passenger.options_impl.data

import android.app.Application
import app.core.account.UserAccountManager
import app.eventlog.NetworkTokenHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.RideOptionRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import optiondata.DynamicOptionsData
import optiondata.OptionItem
import optiondata.UpdateOptionsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInBackend

/** The ride options editor's calls, through the app's API service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideOptionsApiServiceTest {

    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private lateinit var api: RideOptionsApiService

    private val route = RideOptionRequest(1, RideOptionPoint(33.3128, 44.3615), RideOptionPoint(33.3406, 44.4009))
    private val chosen = mapOf("extra_needs" to listOf(OptionItem("pet", value = "true"), OptionItem("luggage", value = "false")))

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val account = UserAccountManager.Builder().with(app).build()
        NetworkTokenHelper(app, account, Gson())
        val tokens = backend.issueTokens("+9647000000002")
        assertTrue(account.createAccount(app, null, tokens.accessToken, tokens.refreshToken, "3600"))
        api = BalyNetworkRideOptionsApiServiceImp(BalyNetwork.create(BalyNetworkRideOptionsApiService::class.java))
    }

    private fun <T> NetworkResult<*, T>.value(): T = (this as NetworkResult.Success<T>).value

    @Test
    fun optionsArePricedThenAppliedToTheRide() = runBlocking {
        val fetched = api.fetchInRideOptions("r1", route).value()
        val base = fetched.totalPrice
        assertEquals(listOf("round_trip", "waiting", "second_destination", "extra_needs"), fetched.options!!.map { it.name })

        // A price preview (10 min waiting, one extra need) changes nothing on the ride.
        val preview = api.editRideOptions("r1", DynamicOptionsData(selectOptionValues = mapOf("waiting" to "10"), dialogOptionValues = chosen)).value()
        assertEquals(base + 20 + 15, preview.totalPrice, 0.0)
        assertEquals(base, api.fetchInRideOptions("r1", route).value().totalPrice, 0.0)

        val applied = api.applyRideOptions("r1", UpdateOptionsData(selectOptionValues = mapOf("waiting" to "10"), dialogOptionValues = chosen)).value()
        assertEquals(base + 35, applied.totalPrice, 0.0)
        assertEquals("10", applied.updateOptions!!["waiting"]!!.asString)

        val after = api.fetchInRideOptions("r1", route).value()
        assertEquals(base + 35, after.totalPrice, 0.0)
        assertEquals("10", after.options!!.single { it.name == "waiting" }.value!!.asString)
        assertEquals(listOf("true", "false", "false"), after.options!!.single { it.name == "extra_needs" }.items!!.map { it.value })
    }

    @Test
    fun unknownRideAndInvalidValuesAreRefused() = runBlocking {
        assertTrue(api.editRideOptions("nope", DynamicOptionsData()) is NetworkResult.Failure)
        api.fetchInRideOptions("r2", route).value()
        assertTrue(api.applyRideOptions("r2", UpdateOptionsData(selectOptionValues = mapOf("waiting" to "7"))) is NetworkResult.Failure)
        assertEquals(0, api.fetchInRideOptions("r2", route).value().options!!.single { it.name == "extra_needs" }.items!!.count { it.value == "true" })
    }
}
