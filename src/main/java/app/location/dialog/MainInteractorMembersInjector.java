/*
 * Dagger members injector that fills fifteen fields of a LocationDialogInteractor from fifteen
 * Providers. The constructor, or the static create factory, stores one Provider per dependency.
 * injectMembers then calls get on each Provider in a fixed order and passes the result to a
 * matching static setter, which assigns the field directly. Each setter can also be called on its
 * own to set one field without building the injector.
 */
package app.location.dialog;

import cab.snapp.passenger.data.cab.ride.CabRideDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.data.managers.HomeContentManager;
import app.data.managers.LocationDataManager;
import app.data.managers.RideInfoManager;
import app.data.managers.VoucherManager;
import app.deeplink.DeepLinkManager;
import app.deeplink.MapController2;
import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;
import app.passenger.search.repository.SearchResultRepository;
import app.map.AbstractMapModule;
import app.utils.KeyValueStore;

import javax.inject.Provider;

public final class MainInteractorMembersInjector implements MembersInjector<LocationDialogInteractor> {
    public final Provider<CoachMarkManager> coachMarkManagerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;
    /**
     * Supplies a RideInfoManager, although the interactor field it fills is named chatDataManager.
     */
    public final Provider<RideInfoManager> chatDataManagerProvider;
    public final Provider<CreditDataManager> creditDataManagerProvider;
    /**
     * Supplies the data layer stored in the interactor's dataLayer field.
     */
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<DeepLinkManager> deepLinkHelperProvider;
    public final Provider<VoucherManager> voucherDataManagerProvider;
    public final Provider<LocationDataManager> locationDataManagerProvider;
    /**
     * Supplies the MapController2 that fills mapModuleWrapper, which LocationConsumer hands
     * received locations to.
     */
    public final Provider<MapController2> mapModuleWrapperProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    /**
     * Supplies the AbstractMapModule that fills mapModule, which GeocodeResultObserver recentres
     * the main map through.
     */
    public final Provider<AbstractMapModule> mapModuleProvider;
    /**
     * Supplies the HomeContentManager stored in the superAppDataManager field.
     */
    public final Provider<HomeContentManager> superAppDataManagerProvider;
    public final Provider<CabRideDataManager> rideDataManagerProvider;
    public final Provider<SearchResultRepository> searchModuleProvider;
    /**
     * Supplies the KeyValueStore stored in the field named sharedPreferencesManager.
     */
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

    /**
     * Parameter order differs from field declaration order: provider is the HomeContentManager,
     * provider2 the ConfigDataManager, and so on through provider15, the AbstractMapModule. Each
     * parameter has a distinct type argument, so swapping any two of them fails to compile instead
     * of injecting the wrong object.
     */
    public MainInteractorMembersInjector(Provider<HomeContentManager> provider, Provider<ConfigDataManager> provider2, Provider<CabRideDataManager> provider3, Provider<RideInfoManager> provider4, Provider<CreditDataManager> provider5, Provider<LocationDataManager> provider6, Provider<TallanoDataLayer> provider7, Provider<ReportManagerHelper> provider8, Provider<KeyValueStore> provider9, Provider<DeepLinkManager> provider10, Provider<VoucherManager> provider11, Provider<CoachMarkManager> provider12, Provider<SearchResultRepository> provider13, Provider<MapController2> provider14, Provider<AbstractMapModule> provider15) {
        this.superAppDataManagerProvider = provider;
        this.configDataManagerProvider = provider2;
        this.rideDataManagerProvider = provider3;
        this.chatDataManagerProvider = provider4;
        this.creditDataManagerProvider = provider5;
        this.locationDataManagerProvider = provider6;
        this.dataLayerProvider = provider7;
        this.reportManagerHelperProvider = provider8;
        this.sharedPreferencesManagerProvider = provider9;
        this.deepLinkHelperProvider = provider10;
        this.voucherDataManagerProvider = provider11;
        this.coachMarkManagerProvider = provider12;
        this.searchModuleProvider = provider13;
        this.mapModuleWrapperProvider = provider14;
        this.mapModuleProvider = provider15;
    }

    /**
     * Static factory with the same parameter order as the constructor. The locals provider16 to
     * provider30 are plain aliases, so each call simply returns a new injector wrapping the given
     * Providers.
     */
    public static MembersInjector<LocationDialogInteractor> create(Provider<HomeContentManager> provider, Provider<ConfigDataManager> provider2, Provider<CabRideDataManager> provider3, Provider<RideInfoManager> provider4, Provider<CreditDataManager> provider5, Provider<LocationDataManager> provider6, Provider<TallanoDataLayer> provider7, Provider<ReportManagerHelper> provider8, Provider<KeyValueStore> provider9, Provider<DeepLinkManager> provider10, Provider<VoucherManager> provider11, Provider<CoachMarkManager> provider12, Provider<SearchResultRepository> provider13, Provider<MapController2> provider14, Provider<AbstractMapModule> provider15) {
        Provider<HomeContentManager> provider16 = provider;
        Provider<ConfigDataManager> provider17 = provider2;
        Provider<CabRideDataManager> provider18 = provider3;
        Provider<RideInfoManager> provider19 = provider4;
        Provider<CreditDataManager> provider20 = provider5;
        Provider<LocationDataManager> provider21 = provider6;
        Provider<TallanoDataLayer> provider22 = provider7;
        Provider<ReportManagerHelper> provider23 = provider8;
        Provider<KeyValueStore> provider24 = provider9;
        Provider<DeepLinkManager> provider25 = provider10;
        Provider<VoucherManager> provider26 = provider11;
        Provider<CoachMarkManager> provider27 = provider12;
        Provider<SearchResultRepository> provider28 = provider13;
        Provider<MapController2> provider29 = provider14;
        Provider<AbstractMapModule> provider30 = provider15;
        return new MainInteractorMembersInjector(provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30);
    }

    @Override
    public void injectMembers(LocationDialogInteractor locationDialogInteractor) {
        injectSuperAppDataManager(locationDialogInteractor, (HomeContentManager) this.superAppDataManagerProvider.get());
        MainInteractorMembersInjector.injectTallanoConfigDataManager(locationDialogInteractor, (ConfigDataManager) this.configDataManagerProvider.get());
        injectTallanoRideDataManager(locationDialogInteractor, (CabRideDataManager) this.rideDataManagerProvider.get());
        injectTallanoChatDataManager(locationDialogInteractor, (RideInfoManager) this.chatDataManagerProvider.get());
        injectTallanoCreditDataManager(locationDialogInteractor, (CreditDataManager) this.creditDataManagerProvider.get());
        injectTallanoLocationDataManager(locationDialogInteractor, (LocationDataManager) this.locationDataManagerProvider.get());
        injectTallanoDataLayer(locationDialogInteractor, (TallanoDataLayer) this.dataLayerProvider.get());
        injectReportManagerHelper(locationDialogInteractor, (ReportManagerHelper) this.reportManagerHelperProvider.get());
        injectSharedPreferencesManager(locationDialogInteractor, (KeyValueStore) this.sharedPreferencesManagerProvider.get());
        injectDeepLinkHelper(locationDialogInteractor, (DeepLinkManager) this.deepLinkHelperProvider.get());
        injectTallanoVoucherDataManager(locationDialogInteractor, (VoucherManager) this.voucherDataManagerProvider.get());
        injectCoachMarkManager(locationDialogInteractor, (CoachMarkManager) this.coachMarkManagerProvider.get());
        injectSearchModule(locationDialogInteractor, (SearchResultRepository) this.searchModuleProvider.get());
        injectMapModuleWrapper(locationDialogInteractor, (MapController2) this.mapModuleWrapperProvider.get());
        injectMapModule(locationDialogInteractor, (AbstractMapModule) this.mapModuleProvider.get());
    }

    /**
     * Assigns the HomeContentManager to superAppDataManager with no null check, so a null argument
     * leaves the field null.
     */
    public static void injectSuperAppDataManager(LocationDialogInteractor locationDialogInteractor, HomeContentManager homeContentManager) {
        locationDialogInteractor.superAppDataManager = homeContentManager;
    }

    /**
     * Sets configDataManager, which ChangeLogSeenConsumer later uses to remove the stored
     * change-log list.
     */
    public static void injectTallanoConfigDataManager(LocationDialogInteractor locationDialogInteractor, ConfigDataManager configDataManager) {
        locationDialogInteractor.configDataManager = configDataManager;
    }

    /**
     * Sets rideDataManager, whose getCurrentState LocationConsumer checks before handling any
     * location.
     */
    public static void injectTallanoRideDataManager(LocationDialogInteractor locationDialogInteractor, CabRideDataManager cabRideDataManager) {
        locationDialogInteractor.rideDataManager = cabRideDataManager;
    }

    /**
     * Stores the RideInfoManager in the field named chatDataManager.
     */
    public static void injectTallanoChatDataManager(LocationDialogInteractor locationDialogInteractor, RideInfoManager rideInfoManager) {
        locationDialogInteractor.chatDataManager = rideInfoManager;
    }

    /**
     * Like every setter here, overwrites any earlier value, in this case of creditDataManager.
     */
    public static void injectTallanoCreditDataManager(LocationDialogInteractor locationDialogInteractor, CreditDataManager creditDataManager) {
        locationDialogInteractor.creditDataManager = creditDataManager;
    }

    /**
     * Sets locationDataManager, which LocationConsumer queries for whether location is enabled and
     * which location mode is active.
     */
    public static void injectTallanoLocationDataManager(LocationDialogInteractor locationDialogInteractor, LocationDataManager locationDataManager) {
        locationDialogInteractor.locationDataManager = locationDataManager;
    }

    /**
     * Stores the data layer in the interactor's dataLayer field.
     */
    public static void injectTallanoDataLayer(LocationDialogInteractor locationDialogInteractor, TallanoDataLayer tallanoDataLayer) {
        locationDialogInteractor.dataLayer = tallanoDataLayer;
    }

    /**
     * Sets reportManagerHelper directly; no other state of the interactor is touched.
     */
    public static void injectReportManagerHelper(LocationDialogInteractor locationDialogInteractor, ReportManagerHelper reportManagerHelper) {
        locationDialogInteractor.reportManagerHelper = reportManagerHelper;
    }

    /**
     * Stores the KeyValueStore in the field named sharedPreferencesManager.
     */
    public static void injectSharedPreferencesManager(LocationDialogInteractor locationDialogInteractor, KeyValueStore keyValueStore) {
        locationDialogInteractor.sharedPreferencesManager = keyValueStore;
    }

    /**
     * Stores the DeepLinkManager in the field named deepLinkHelper.
     */
    public static void injectDeepLinkHelper(LocationDialogInteractor locationDialogInteractor, DeepLinkManager deepLinkManager) {
        locationDialogInteractor.deepLinkHelper = deepLinkManager;
    }

    /**
     * Sets voucherDataManager from the VoucherManager argument.
     */
    public static void injectTallanoVoucherDataManager(LocationDialogInteractor locationDialogInteractor, VoucherManager voucherManager) {
        locationDialogInteractor.voucherDataManager = voucherManager;
    }

    /**
     * Sets coachMarkManager from the CoachMarkManager argument.
     */
    public static void injectCoachMarkManager(LocationDialogInteractor locationDialogInteractor, CoachMarkManager coachMarkManager) {
        locationDialogInteractor.coachMarkManager = coachMarkManager;
    }

    /**
     * Stores the SearchResultRepository in the field named searchModule.
     */
    public static void injectSearchModule(LocationDialogInteractor locationDialogInteractor, SearchResultRepository searchResultRepository) {
        locationDialogInteractor.searchModule = searchResultRepository;
    }

    /**
     * Sets mapModuleWrapper. If it stays null, LocationConsumer skips both the map hand-off and
     * the disposal of the location subscription.
     */
    public static void injectMapModuleWrapper(LocationDialogInteractor locationDialogInteractor, MapController2 mapController2) {
        locationDialogInteractor.mapModuleWrapper = mapController2;
    }

    /**
     * Sets mapModule, the target GeocodeResultObserver passes to changeCenterWithZoom.
     */
    public static void injectMapModule(LocationDialogInteractor locationDialogInteractor, AbstractMapModule abstractMapModule) {
        locationDialogInteractor.mapModule = abstractMapModule;
    }
}
