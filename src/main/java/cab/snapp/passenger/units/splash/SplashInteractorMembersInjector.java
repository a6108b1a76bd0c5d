/*
 * Fills the dependency fields of a SplashInteractor from thirteen Dagger Providers. The
 * constructor or the create factory only stores the providers. Each injectMembers call then calls
 * get() on every provider, in a fixed order, and hands each result to a static setter that writes
 * one field of the instance. The static setters can also be called on their own to set a single
 * field. Each setter assigns the field directly, so SplashInteractor's fields must be visible from
 * this package.
 */
package cab.snapp.passenger.units.splash;

import cab.snapp.passenger.data.cab.ride.CabRideDataManager;
import cab.snapp.passenger.data_access_layer.network.HttpNetworkEngine;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import dagger.MembersInjector;

import app.mqtt.EventManager;
import app.account.TallanoAccountManager;
import app.common.reference.ReferenceHolder;
import app.dynamicendpoint.EndpointPreferences;
import app.map.MapHost;
import app.deeplink.DeepLinkManager;
import app.deeplink.ReportManagerHelper;
import app.data.managers.HomeContentManager;
import app.core.passenger.data.SnappConfigDataManager;
import cab.snapp.passenger.managers.SnappFavoritesDataManager;
import app.utils.KeyValueStore;

import javax.inject.Provider;

/**
 * Holds no state except the thirteen providers, which are set once in the constructor and never
 * changed, so one injector can fill any number of SplashInteractor instances.
 */
public final class SplashInteractorMembersInjector implements MembersInjector<SplashInteractor> {
    /**
     * Each provider is kept as given and is not resolved until injectMembers runs. The instance a
     * field finally receives is whatever its provider returns at that moment.
     */
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;
    public final Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider;
    public final Provider<SnappFavoritesDataManager> tallanoFavoritesDataManagerProvider;
    public final Provider<CabRideDataManager> tallanoRideDataManagerProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<TallanoAccountManager> tallanoAccountManagerProvider;
    public final Provider<NetworkModules> networkModulesProvider;
    public final Provider<EventManager> eventManagerProvider;
    public final Provider<DeepLinkManager> deepLinkHelperProvider;
    public final Provider<EndpointPreferences> dynamicEndpointsManagerProvider;
    public final Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider;
    /**
     * This provider yields the value for SplashInteractor.networkEngineRelay. Its type parameter
     * is the only thing this code relies on.
     */
    public final Provider<j.l.c.b<HttpNetworkEngine>> networkEngineRelayProvider;

    /**
     * Calls no provider and checks none for null. A null provider is therefore only noticed when
     * injectMembers calls get() on it.
     */
    public SplashInteractorMembersInjector(
            Provider<KeyValueStore> sharedPreferencesManagerProvider,
            Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider,
            Provider<SnappFavoritesDataManager> tallanoFavoritesDataManagerProvider,
            Provider<CabRideDataManager> tallanoRideDataManagerProvider,
            Provider<HomeContentManager> superAppDataManagerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<TallanoAccountManager> tallanoAccountManagerProvider,
            Provider<NetworkModules> networkModulesProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<DeepLinkManager> deepLinkHelperProvider,
            Provider<EndpointPreferences> dynamicEndpointsManagerProvider,
            Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider,
            Provider<j.l.c.b<HttpNetworkEngine>> networkEngineRelayProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
        this.tallanoFavoritesDataManagerProvider = tallanoFavoritesDataManagerProvider;
        this.tallanoRideDataManagerProvider = tallanoRideDataManagerProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.tallanoAccountManagerProvider = tallanoAccountManagerProvider;
        this.networkModulesProvider = networkModulesProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.deepLinkHelperProvider = deepLinkHelperProvider;
        this.dynamicEndpointsManagerProvider = dynamicEndpointsManagerProvider;
        this.mapReferenceHolderProvider = mapReferenceHolderProvider;
        this.networkEngineRelayProvider = networkEngineRelayProvider;
    }

    /**
     * Static factory that passes its arguments unchanged to the constructor. The arguments are
     * positional, so two providers of the same type would be swapped silently if their order
     * changed.
     */
    public static MembersInjector<SplashInteractor> create(
            Provider<KeyValueStore> sharedPreferencesManagerProvider,
            Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider,
            Provider<SnappFavoritesDataManager> tallanoFavoritesDataManagerProvider,
            Provider<CabRideDataManager> tallanoRideDataManagerProvider,
            Provider<HomeContentManager> superAppDataManagerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<TallanoAccountManager> tallanoAccountManagerProvider,
            Provider<NetworkModules> networkModulesProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<DeepLinkManager> deepLinkHelperProvider,
            Provider<EndpointPreferences> dynamicEndpointsManagerProvider,
            Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider,
            Provider<j.l.c.b<HttpNetworkEngine>> networkEngineRelayProvider) {
        // The returned injector is typed as the MembersInjector interface, so callers use only
        // injectMembers, not the static setters.
        return new SplashInteractorMembersInjector(
                sharedPreferencesManagerProvider,
                tallanoConfigDataManagerProvider,
                tallanoFavoritesDataManagerProvider,
                tallanoRideDataManagerProvider,
                superAppDataManagerProvider,
                reportManagerHelperProvider,
                tallanoAccountManagerProvider,
                networkModulesProvider,
                eventManagerProvider,
                deepLinkHelperProvider,
                dynamicEndpointsManagerProvider,
                mapReferenceHolderProvider,
                networkEngineRelayProvider);
    }

    @Override
    public void injectMembers(SplashInteractor instance) {
        // The get() calls run in this order, so any side effects the providers have also happen in
        // this order. Calling injectMembers twice on one instance calls every get() again and
        // overwrites all thirteen fields.
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
        injectTallanoFavoritesDataManager(instance, tallanoFavoritesDataManagerProvider.get());
        injectTallanoRideDataManager(instance, tallanoRideDataManagerProvider.get());
        injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectTallanoAccountManager(instance, tallanoAccountManagerProvider.get());
        injectNetworkModules(instance, networkModulesProvider.get());
        injectEventManager(instance, eventManagerProvider.get());
        injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
        injectDynamicEndpointsManager(instance, dynamicEndpointsManagerProvider.get());
        // The field receives a ReferenceHolder wrapping MapHost, not a MapHost itself.
        injectMapReferenceHolder(instance, mapReferenceHolderProvider.get());
        injectNetworkEngineRelay(instance, networkEngineRelayProvider.get());
    }

    /**
     * Stores the value as passed with no null check, so a null argument leaves the field null.
     */
    public static void injectSharedPreferencesManager(SplashInteractor instance, KeyValueStore sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectTallanoConfigDataManager(SplashInteractor instance, SnappConfigDataManager tallanoConfigDataManager) {
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }

    public static void injectTallanoFavoritesDataManager(SplashInteractor instance, SnappFavoritesDataManager tallanoFavoritesDataManager) {
        instance.tallanoFavoritesDataManager = tallanoFavoritesDataManager;
    }

    public static void injectTallanoRideDataManager(SplashInteractor instance, CabRideDataManager tallanoRideDataManager) {
        instance.tallanoRideDataManager = tallanoRideDataManager;
    }

    public static void injectSuperAppDataManager(SplashInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectReportManagerHelper(SplashInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectTallanoAccountManager(SplashInteractor instance, TallanoAccountManager tallanoAccountManager) {
        instance.tallanoAccountManager = tallanoAccountManager;
    }

    public static void injectNetworkModules(SplashInteractor instance, NetworkModules networkModules) {
        instance.networkModules = networkModules;
    }

    public static void injectEventManager(SplashInteractor instance, EventManager eventManager) {
        instance.eventManager = eventManager;
    }

    public static void injectDeepLinkHelper(SplashInteractor instance, DeepLinkManager deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    /**
     * Like the other setters, this replaces any value already in the field.
     */
    public static void injectDynamicEndpointsManager(SplashInteractor instance,
            EndpointPreferences dynamicEndpointsManager) {
        instance.dynamicEndpointsManager = dynamicEndpointsManager;
    }

    public static void injectMapReferenceHolder(SplashInteractor instance,
            ReferenceHolder<MapHost> mapReferenceHolder) {
        instance.mapReferenceHolder = mapReferenceHolder;
    }

    public static void injectNetworkEngineRelay(SplashInteractor instance,
            j.l.c.b<HttpNetworkEngine> networkEngineRelay) {
        instance.networkEngineRelay = networkEngineRelay;
    }
}
