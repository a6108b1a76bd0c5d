/*
 * Builds EventManagerConfig from a UserAccountManager, a ConfigDataManager, NetworkModules and an
 * MqttTopicManager through AppModule2.provideEventManagerConfig. The result is what
 * EventManagerFactory takes through its configProvider. When the two are linked, this factory runs
 * before an EventManager can be built. Nothing is cached, and every get() resolves all four
 * Providers again.
 */
package app.di.provider;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import app.core.account.UserAccountManager;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.event.EventManagerConfig;
import app.eventlog.MqttTopicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventManagerConfigFactory implements Factory<EventManagerConfig> {
    public final AppModule2 module;

    /**
     * Typed to UserAccountManager, and it supplies the first argument.
     */
    public final Provider<UserAccountManager> dataLayerProvider;

    public final Provider<ConfigDataManager> configManagerProvider;

    public final Provider<NetworkModules> networkModulesProvider;

    /**
     * Typed to MqttTopicManager, the last argument. This is the same type
     * CabRideDataManagerFactory receives through its eventManagerProvider.
     */
    public final Provider<MqttTopicManager> eventManagerProvider;

    public EventManagerConfigFactory(
        AppModule2 module,
        Provider<UserAccountManager> dataLayerProvider,
        Provider<ConfigDataManager> configManagerProvider,
        Provider<NetworkModules> networkModulesProvider,
        Provider<MqttTopicManager> eventManagerProvider) {
        this.module = module;
        this.dataLayerProvider = dataLayerProvider;
        this.configManagerProvider = configManagerProvider;
        this.networkModulesProvider = networkModulesProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    /**
     * Resolution order is UserAccountManager, ConfigDataManager, NetworkModules, MqttTopicManager.
     * An exception from one skips the rest and the module call, and a null config becomes
     * NullPointerException.
     */
    @Override
    public EventManagerConfig get() {
        return Preconditions.checkNotNull(
            module.provideEventManagerConfig(dataLayerProvider.get(), configManagerProvider.get(), networkModulesProvider.get(), eventManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventManagerConfig> create(AppModule2 module,
                                                     Provider<UserAccountManager> dataLayerProvider,
                                                     Provider<ConfigDataManager> configManagerProvider,
                                                     Provider<NetworkModules> networkModulesProvider,
                                                     Provider<MqttTopicManager> eventManagerProvider) {
        return new EventManagerConfigFactory(module, dataLayerProvider, configManagerProvider, networkModulesProvider, eventManagerProvider);
    }
}
