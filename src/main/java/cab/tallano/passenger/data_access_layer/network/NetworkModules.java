package cab.tallano.passenger.data_access_layer.network;

import app.deeplink.FeatureFlags;
import app.dynamicendpoint.EndpointPreferences;
import app.http.ApiModule;
import app.http.RestClientFactory;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import networkconfig.HeaderProvider;

/**
 * The ApiModules of the main API, one per key of NetworkModulesKt, all on the base URL of
 * HeaderProvider. Other module holders rebuild theirs when it signals.
 */
public class NetworkModules implements NetworkModuleContract {

    public final RestClientFactory restClientFactory;
    public final EndpointPreferences endpointPreferences;
    private final PublishSubject<String> signals = PublishSubject.create();
    private ApiModule baseInstance;
    private ApiModule oauthInstance;
    private ApiModule tallanoInstance;

    public NetworkModules(RestClientFactory restClientFactory, EndpointPreferences endpointPreferences) {
        this.restClientFactory = restClientFactory;
        this.endpointPreferences = endpointPreferences;
        initModules();
    }

    /** Base URLs keyed by the NetworkModulesKt keys; every one is on HeaderProvider's base URL. */
    public HashMap<Integer, String> getEndpoints() {
        String base = HeaderProvider.baseUrl() + "/";
        HashMap<Integer, String> endpoints = new HashMap<>();
        endpoints.put(NetworkModulesKt.BASE_KEY, base);
        endpoints.put(NetworkModulesKt.OAUTH_KEY, base);
        endpoints.put(NetworkModulesKt.TALLANO_API_KEY, base);
        return endpoints;
    }

    public final void initModules() {
        HashMap<Integer, String> endpoints = FeatureFlags.isDev()
                ? endpointPreferences.getFormattedEndpoint(getEndpoints())
                : getEndpoints();
        HashMap<String, String> headers = NetworkHeaderConfigurator.getPublicHeaders();
        baseInstance = restClientFactory.buildModule(endpoints.get(NetworkModulesKt.BASE_KEY), headers);
        oauthInstance = restClientFactory.buildModule(endpoints.get(NetworkModulesKt.OAUTH_KEY), headers);
        tallanoInstance = restClientFactory.buildModule(endpoints.get(NetworkModulesKt.TALLANO_API_KEY), headers);
        // The holders of other modules rebuild theirs with the new endpoints and headers.
        signals.onNext("initModules");
    }

    public ApiModule getBaseInstance() {
        return baseInstance;
    }

    public ApiModule getOAuthInstance() {
        return oauthInstance;
    }

    public ApiModule getTallanoInstance() {
        return tallanoInstance;
    }

    @Override
    public Observable<String> getNetworkModulesSignals() {
        return signals;
    }

    /** Links of the terms page, on the main API's host. */
    public static final class EndPoints {
        private EndPoints() {
        }

        public static String getTermsAndConditionLinkEnglish() {
            return HeaderProvider.baseUrl() + "/terms/en";
        }

        public static String getTermsAndConditionLinkArabic() {
            return HeaderProvider.baseUrl() + "/terms/ar";
        }
    }
}
