package testsupport

import networkconfig.HeaderProvider
import org.junit.rules.ExternalResource
import stubs.backend.BackendStub
import stubs.backend.Mosquitto

/**
 * The backend stand-in for each test, the app's base URL pointed at it; [withBroker] also starts
 * a broker the stand-in publishes its events on. Afterwards the URL and the token authenticator are
 * cleared and both are stopped.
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
        backend.stop()
        broker?.close()
    }
}
