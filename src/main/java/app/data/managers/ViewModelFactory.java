/*
 * Dagger factory that builds RideRepositoryImpl from four providers: data layer, event manager,
 * key-value store and network event logger. Both create and the constructor only store the
 * providers, and nothing is resolved until get() runs. Whether the dependencies themselves are
 * shared between repositories depends on how each provider is scoped, not on this class.
 */
package app.data.managers;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.mqtt.EventManager;
import app.eventlog.NetworkEventLogger;
import app.utils.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<RideRepositoryImpl> {
    /**
     * Providers are held rather than resolved values, so each dependency is fetched lazily at
     * every get() call.
     */
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<EventManager> eventManagerProvider;
    public final Provider<KeyValueStore> keyValueStoreProvider;
    public final Provider<NetworkEventLogger> eventLoggerProvider;

    /**
     * Each call resolves every provider again, so each get() builds a fresh RideRepositoryImpl
     * rather than reusing one.
     */
    @Override
    public final RideRepositoryImpl get() {
        // The argument order must match the RideRepositoryImpl constructor: data layer, event
        // manager, key-value store, logger.
        return new RideRepositoryImpl(dataLayerProvider.get(), eventManagerProvider.get(), keyValueStoreProvider.get(), eventLoggerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers as given without
     * checking them for null.
     */
    public static Factory<RideRepositoryImpl> create(Provider<TallanoDataLayer> dataLayerProvider, Provider<EventManager> eventManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NetworkEventLogger> eventLoggerProvider) {
        return new ViewModelFactory(dataLayerProvider, eventManagerProvider, keyValueStoreProvider, eventLoggerProvider);
    }

    public ViewModelFactory(Provider<TallanoDataLayer> dataLayerProvider, Provider<EventManager> eventManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<NetworkEventLogger> eventLoggerProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }
}
