/*
 * Builds and holds two ApiModule clients, one for loyalty and one for the home page, from base
 * URLs looked up in an integer-keyed endpoint map plus the shared public headers. The constructor
 * builds both once through initModules() and then subscribes a NetworkSignalSubscriber to the
 * contract's signal stream, so every later signal rebuilds both modules and overwrites the fields.
 * When FeatureFlags.isDev() is true, the map first goes through EndpointPreferences. The getters
 * throw if read while a module is unset. SuperAppEndpoints builds the relative paths and query
 * strings that callers append.
 */
package app.superapp;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import app.deeplink.FeatureFlags;
import app.dynamicendpoint.EndpointPreferences;
import app.http.ApiModule;
import app.http.RestClientFactory;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class SuperAppNetworkModules {
    /**
     * These keys must match the literal keys 1 and 2 used in getEndpoints(), or the lookups in
     * initModules() find nothing.
     */
    public static final int HOME_PAGE_KEY = 2;
    public static final int LOYALTY_KEY = 1;
    public final EndpointPreferences endpointPreferences;
    public ApiModule homePageInstance;
    public ApiModule loyaltyInstance;
    public final RestClientFactory tallanoNetworkClient;
    public static final Companion Companion = new Companion(null);

    @Inject
    public SuperAppNetworkModules(NetworkModuleContract networkModuleContract, RestClientFactory tallanoNetworkClient, EndpointPreferences dynamicEndpointsManager) {
        Intrinsics.checkNotNullParameter(networkModuleContract, "networkModuleContract");
        Intrinsics.checkNotNullParameter(tallanoNetworkClient, "tallanoNetworkClient");
        Intrinsics.checkNotNullParameter(dynamicEndpointsManager, "dynamicEndpointsManager");
        this.tallanoNetworkClient = tallanoNetworkClient;
        this.endpointPreferences = dynamicEndpointsManager;
        // Building first means both fields are set before the subscription exists, so the getters
        // work right after construction even if no signal ever arrives.
        initModules();
        networkModuleContract.getNetworkModulesSignals().subscribe(new NetworkSignalSubscriber(this));
    }

    // Base URLs keyed by LOYALTY_KEY and HOME_PAGE_KEY; a new map is built on every call
    public final HashMap<Integer, String> getEndpoints() {
        return MapsKt.hashMapOf(TuplesKt.to(1, ""), TuplesKt.to(2, "https://api.superapp.example/homepage/"));
    }

    public final void initModules() {
        HashMap<Integer, String> formattedEndpoint;
        // Only in dev mode can EndpointPreferences rewrite the map; the result is still read by
        // LOYALTY_KEY and HOME_PAGE_KEY below.
        if (FeatureFlags.isDev()) {
            formattedEndpoint = this.endpointPreferences.getFormattedEndpoint(getEndpoints());
        } else {
            formattedEndpoint = getEndpoints();
        }
        // One header map is fetched per call and passed to both modules built in this call.
        HashMap<String, String> publicHeaders = NetworkHeaderConfigurator.getPublicHeaders();
        // A rebuild creates new ApiModule objects; any caller that kept a reference to an older
        // module keeps using the old base URL.
        ApiModule buildModule = this.tallanoNetworkClient.buildModule(formattedEndpoint.get(Integer.valueOf(LOYALTY_KEY)), publicHeaders);
        Intrinsics.checkNotNullExpressionValue(buildModule, "tallanoNetworkClient.build…YALTY_KEY], publicHeader)");
        this.loyaltyInstance = buildModule;
        ApiModule buildModule2 = this.tallanoNetworkClient.buildModule(formattedEndpoint.get(Integer.valueOf(HOME_PAGE_KEY)), publicHeaders);
        Intrinsics.checkNotNullExpressionValue(buildModule2, "tallanoNetworkClient.build…_PAGE_KEY], publicHeader)");
        this.homePageInstance = buildModule2;
    }

    /**
     * Acts as a lateinit getter: a null field makes throwUninitializedPropertyAccessException
     * throw, so the trailing return null is never reached.
     */
    public final ApiModule getLoyaltyInstance() {
        ApiModule apiModule = this.loyaltyInstance;
        if (apiModule != null) {
            return apiModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loyaltyInstance");
        return null;
    }

    /**
     * Same pattern as getLoyaltyInstance(), reporting homePageInstance as the unset property.
     */
    public final ApiModule getHomePageInstance() {
        ApiModule apiModule = this.homePageInstance;
        if (apiModule != null) {
            return apiModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homePageInstance");
        return null;
    }

    /**
     * Stateless singleton of path pieces and query builders that are resolved against an ApiModule
     * base URL.
     */
    public static final class SuperAppEndpoints {
        public static final String superAppContent = "content";
        public static final String userPoint = "point";
        public static final String voucherUnseenCount = "unseenCount";
        public static final SuperAppEndpoints INSTANCE = new SuperAppEndpoints();

        private SuperAppEndpoints() {
        }

        // Coordinates are only appended when both are non-zero
        public final String card(String section, int size, double lat, double lng) {
            StringBuilder sb = new StringBuilder();
            sb.append("?section=");
            sb.append(section);
            sb.append("&size=");
            sb.append(size);
            String query = sb.toString();
            if (!((lat == 0.0d ? 1 : 0) != 0) && !((lng == 0.0d ? 1 : 0) != 0)) {
                return query + "&lat=" + lat + "&long=" + lng;
            }
            return query;
        }

        public final String voucherList(long categoryId) {
            // Example: voucherList(7) returns "list?catid=7"; SuperAppRepository adds the
            // "vouchercenter/v1/user/" prefix.
            return Intrinsics.stringPlus("list?catid=", Long.valueOf(categoryId));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
