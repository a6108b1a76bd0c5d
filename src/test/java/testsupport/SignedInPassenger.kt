package testsupport

import app.core.passenger.data.ConfigDataManager
import app.core.passenger.event.EventManagerConfig
import app.deeplink.ReportManagerHelper
import app.dynamicendpoint.EndpointPreferences
import app.eventlog.MqttTopicManagerImpl
import app.galdeto.network.BalyNetwork
import app.http.RestClientFactory
import app.mqtt.EventManager
import app.utils.KeyValueStore
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import cab.tallano.passenger.config.BalyNetworkConfigApiService
import cab.tallano.passenger.config.BalyNetworkConfigApiServiceImp
import cab.tallano.passenger.data_access_layer.network.NetworkModules
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The passenger of [phone] signed in, with the app's REST clients that carry and refresh the token, joined as the app joins them. */
class SignedInPassenger(backend: BackendStub, phone: String) {
    val tokens = signIn(backend, phone)
    val account get() = tokens.accountManager
    val networkModules = NetworkModules(RestClientFactory.Builder().withRefreshTokenAuthenticator(tokens).build(),
        EndpointPreferences(KeyValueStore(tokens.context)))

    /** The older data layer over these clients. */
    fun dataLayer() = TallanoDataLayer(account, ReportManagerHelper(RuntimeEnvironment.getApplication()), networkModules)

    /** The event manager, not yet started, on the config fetched from the stand-in. */
    fun eventManager(): EventManager {
        val config = ConfigDataManager(BalyNetworkConfigApiServiceImp(BalyNetwork.create(BalyNetworkConfigApiService::class.java)), null)
        config.fetchAndRefreshConfig().blockingFirst()
        return EventManager(RuntimeEnvironment.getApplication(), false, EventManagerConfig(config, networkModules, account, MqttTopicManagerImpl(config)))
    }
}
