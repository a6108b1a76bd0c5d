/*
 * Produces EventManager from a Context and an EventManagerConfig through
 * AppModule2.provideEventManager. The config is the type EventManagerConfigFactory supplies.
 * EventManager in turn is an input of CabRideDataManagerFactory and CheetahModuleFactory.
 */
package app.di.provider;

import android.content.Context;

import app.mqtt.EventManager;
import app.core.passenger.event.EventManagerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventManagerFactory implements Factory<EventManager> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public final Provider<EventManagerConfig> configProvider;

    public EventManagerFactory(
        AppModule2 module,
        Provider<Context> contextProvider,
        Provider<EventManagerConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Context resolves before EventManagerConfig on each call. A null EventManager from the module
     * throws NullPointerException.
     */
    @Override
    public EventManager get() {
        return Preconditions.checkNotNull(
            module.provideEventManager(contextProvider.get(), configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new wrapper only, and no dependency is resolved here.
     */
    public static Factory<EventManager> create(AppModule2 module, Provider<Context> contextProvider,
                                               Provider<EventManagerConfig> configProvider) {
        return new EventManagerFactory(module, contextProvider, configProvider);
    }
}
