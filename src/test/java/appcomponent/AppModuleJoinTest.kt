package appcomponent

import android.os.Looper
import cab.tallano.passenger.data_access_layer.network.quic.CronetState
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.signIn
import testsupport.StandInBackend

/**
 * The app's REST clients are built through AppModule2: a request sent without a token gets the
 * signed-in passenger's bearer from the module's request interceptor, and while Cronet is
 * unavailable the network engine interceptor keeps it on OkHttp.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleJoinTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    @Test
    fun restClientRequestsCarryTheAccountTokenAndStayOnOkHttpWithoutCronet() {
        RuntimeEnvironment.getApplication()
        val component = AppComponentFactory.getAppComponent()!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(component.cronetStateRelay.test().values().single() !is CronetState.Initialized)
        signIn(backend, "09120000001")

        val client = component.networkModules.baseInstance.client.client
        val response = client.newCall(Request.Builder().url(backend.baseUrl() + "/v2/passenger/profile").build()).execute()
        assertEquals(200, response.code)
        assertTrue(response.body!!.string().contains("09120000001"))
    }
}
