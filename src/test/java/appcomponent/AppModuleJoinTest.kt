package appcomponent

import android.os.Looper
import cab.tallano.passenger.data_access_layer.network.quic.CronetState
import networkconfig.HeaderProvider
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import testsupport.signIn

/**
 * The app's REST clients are built through AppModule2: a request sent without a token gets the
 * signed-in passenger's bearer from the module's request interceptor, and while Cronet is
 * unavailable the network engine interceptor keeps it on OkHttp.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleJoinTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start(0)
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(HeaderProvider.BASE_URL_PROPERTY)
        HeaderProvider.tokenAuthenticator = null
        backend.stop()
    }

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
