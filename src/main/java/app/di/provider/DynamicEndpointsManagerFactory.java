/*
 * Supplies EndpointPreferences by handing a KeyValueStore to
 * AppModule2.provideDynamicEndpointsManager each time get() is called.
 */
package app.di.provider;

import app.dynamicendpoint.EndpointPreferences;
import app.utils.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicEndpointsManagerFactory implements Factory<EndpointPreferences> {
    public final AppModule2 module;

    /**
     * Typed to KeyValueStore, which is the module method's only argument.
     */
    public final Provider<KeyValueStore> endpointsProvider;

    public DynamicEndpointsManagerFactory(AppModule2 module, Provider<KeyValueStore> endpointsProvider) {
        this.module = module;
        this.endpointsProvider = endpointsProvider;
    }

    /**
     * Does one Provider lookup and one module call per invocation. A null result throws
     * NullPointerException with the message below.
     */
    @Override
    public EndpointPreferences get() {
        return Preconditions.checkNotNull(
            module.provideDynamicEndpointsManager(endpointsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EndpointPreferences> create(AppModule2 module,
                                                      Provider<KeyValueStore> endpointsProvider) {
        return new DynamicEndpointsManagerFactory(module, endpointsProvider);
    }
}
