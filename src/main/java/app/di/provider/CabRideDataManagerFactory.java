/*
 * Supplies CabRideDataManager to the dependency graph by forwarding seven resolved dependencies to
 * AppModule2.provideCabRideDataManager. The constructor or create() only stores the module and the
 * Providers, and nothing is resolved until get() runs. Each get() pulls one value from every
 * Provider and calls the module once. Whether callers share one instance is decided by the
 * Providers passed in and by the module, not by this class.
 */
package app.di.provider;

import cab.snapp.passenger.data.cab.ride.CabRideDataManager;

import app.data.managers.RideRepository;
import app.core.passenger.data.ConfigDataManager;
import app.data.managers.LocationDataManager;
import app.deeplink.ClipboardHelper;
import app.deeplink.ReportManagerHelper;
import app.mqtt.EventManager;
import app.eventlog.MqttTopicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CabRideDataManagerFactory implements Factory<CabRideDataManager> {
    public final AppModule2 module;

    public final Provider<ConfigDataManager> configProvider;

    public final Provider<LocationDataManager> locationProvider;

    /**
     * Typed to EventManager, which becomes the third argument of provideCabRideDataManager.
     */
    public final Provider<EventManager> rideEventsProvider;

    public final Provider<ReportManagerHelper> cacheProvider;

    public final Provider<RideRepository> zoneProvider;

    public final Provider<ClipboardHelper> networkSettingsProvider;

    /**
     * Supplies MqttTopicManager, the last argument, which is a different type from the
     * EventManager behind rideEventsProvider.
     */
    public final Provider<MqttTopicManager> eventManagerProvider;

    public CabRideDataManagerFactory(
        AppModule2 module,
        Provider<ConfigDataManager> configProvider,
        Provider<LocationDataManager> locationProvider,
        Provider<EventManager> rideEventsProvider,
        Provider<ReportManagerHelper> cacheProvider,
        Provider<RideRepository> zoneProvider,
        Provider<ClipboardHelper> networkSettingsProvider,
        Provider<MqttTopicManager> eventManagerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.locationProvider = locationProvider;
        this.rideEventsProvider = rideEventsProvider;
        this.cacheProvider = cacheProvider;
        this.zoneProvider = zoneProvider;
        this.networkSettingsProvider = networkSettingsProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    /**
     * Java evaluates arguments left to right, so the seven Providers resolve in field order. If
     * one throws, the later ones are not called and the module is never reached. A null result
     * raises NullPointerException with the message below.
     */
    @Override
    public CabRideDataManager get() {
        return Preconditions.checkNotNull(
            module.provideCabRideDataManager(configProvider.get(), locationProvider.get(), rideEventsProvider.get(), cacheProvider.get(), zoneProvider.get(), networkSettingsProvider.get(), eventManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives the same result as calling the constructor. It does no null checks on the module or
     * the Providers, so a null one fails only when get() dereferences it.
     */
    public static Factory<CabRideDataManager> create(AppModule2 module,
                                                     Provider<ConfigDataManager> configProvider,
                                                     Provider<LocationDataManager> locationProvider,
                                                     Provider<EventManager> rideEventsProvider,
                                                     Provider<ReportManagerHelper> cacheProvider,
                                                     Provider<RideRepository> zoneProvider,
                                                     Provider<ClipboardHelper> networkSettingsProvider,
                                                     Provider<MqttTopicManager> eventManagerProvider) {
        return new CabRideDataManagerFactory(module, configProvider, locationProvider, rideEventsProvider, cacheProvider, zoneProvider, networkSettingsProvider, eventManagerProvider);
    }
}
