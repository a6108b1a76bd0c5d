package testsupport

import cab.snapp.passenger.data_access_layer.core.PrivateChannel
import networkconfig.HeaderProvider
import org.junit.rules.ExternalResource
import stubs.backend.BackendStub
import stubs.backend.Mosquitto

/**
 * The backend stand-in for each test, the app's base URL pointed at it; [withBroker] also starts
 * a broker the stand-in publishes its events on. Afterwards the URL and the token authenticator are
 * cleared, the channels between units emptied, and both are stopped.
 */
class StandInBackend(private val withBroker: Boolean = false) : ExternalResource() {
    lateinit var backend: BackendStub
        private set
    var broker: Mosquitto? = null
        private set

    private val locale = java.util.Locale.getDefault()

    override fun before() {
        backend = BackendStub.start(0)
        if (withBroker) broker = Mosquitto.start().also { backend.setBroker(it.url()) }
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, backend.baseUrl())
    }

    override fun after() {
        // A language the test picked stays the process default otherwise, and the next test reads it.
        java.util.Locale.setDefault(locale)
        System.clearProperty(HeaderProvider.BASE_URL_PROPERTY)
        HeaderProvider.tokenAuthenticator = null
        // The channels between units live as long as the process; emptied, the next test's units don't reach the
        // units of this test's app, which are never destroyed and would still take what is sent on them.
        PrivateChannel::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .let { (it.get(PrivateChannel.getInstance()) as MutableMap<*, *>).clear() }
        backend.stop()
        broker?.close()
    }
}
