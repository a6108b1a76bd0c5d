/*
 * Dagger member injector that fills nine dependency fields of an AlriVioPresenter. The constructor
 * and the static create factory take the providers in one fixed order, which differs from the
 * field declaration order, so callers must pass them by position in the constructor's order.
 * injectMembers takes one value from each provider and hands it to a static per-field setter that
 * writes straight into the presenter's field. Those setters can also be called on their own to set
 * a single dependency.
 */
package app.alrivio;

import app.map.AbstractMapModule;
import app.deeplink.MapController2;
import app.deeplink.ReportManagerHelper;
import app.core.passenger.data.SnappConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.SnappLocationDataManager;
import app.utils.KeyValueStore;
import app.passenger.search.repository.SearchResultRepository;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injectors for favorite address controller's presenter.
 */
public final class AlriVioMembersInjector implements MembersInjector<AlriVioPresenter> {

    /**
     * Each provider is asked for a value once per injectMembers call; whether it returns the same
     * instance each time is decided by the provider, not here.
     */
    public final Provider<SnappConfigDataManager> configDataManagerProvider;
    public final Provider<FavoritesDataManager> favoritesDataManagerProvider;
    public final Provider<SnappLocationDataManager> locationDataManagerProvider;
    public final Provider<SearchResultRepository> searchModuleProvider;
    public final Provider<MapController2> mapModuleWrapperProvider;
    public final Provider<AbstractMapModule> mapModuleProvider;
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

    /**
     * The parameter order (config, favorites, location, data layer, report helper, key-value
     * store, search, map wrapper, map) is the positional contract create relies on. Since every
     * parameter has a distinct type, passing them out of order fails to compile rather than
     * silently cross-wiring fields.
     */
    public AlriVioMembersInjector(Provider<SnappConfigDataManager> configDataManagerProvider, Provider<FavoritesDataManager> favoritesDataManagerProvider, Provider<SnappLocationDataManager> locationDataManagerProvider,
            Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<KeyValueStore> sharedPreferencesManagerProvider,
            Provider<SearchResultRepository> searchModuleProvider, Provider<MapController2> mapModuleWrapperProvider, Provider<AbstractMapModule> mapModuleProvider) {

        this.configDataManagerProvider = configDataManagerProvider;
        this.favoritesDataManagerProvider = favoritesDataManagerProvider;
        this.locationDataManagerProvider = locationDataManagerProvider;
        this.tallanoDataLayerProvider = tallanoDataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.searchModuleProvider = searchModuleProvider;
        this.mapModuleWrapperProvider = mapModuleWrapperProvider;
        this.mapModuleProvider = mapModuleProvider;
    }

    /**
     * Forwards every provider to the constructor in the same positional order and returns the
     * injector typed as the generic MembersInjector interface, so callers never depend on this
     * concrete class.
     */
    public static MembersInjector<AlriVioPresenter> create(Provider<SnappConfigDataManager> configDataManagerProvider, Provider<FavoritesDataManager> favoritesDataManagerProvider, Provider<SnappLocationDataManager> locationDataManagerProvider, Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<KeyValueStore> sharedPreferencesManagerProvider, Provider<SearchResultRepository> searchModuleProvider, Provider<MapController2> mapModuleWrapperProvider, Provider<AbstractMapModule> mapModuleProvider) {

        return new AlriVioMembersInjector(configDataManagerProvider, favoritesDataManagerProvider, locationDataManagerProvider, tallanoDataLayerProvider, reportManagerHelperProvider, sharedPreferencesManagerProvider, searchModuleProvider, mapModuleWrapperProvider, mapModuleProvider);
    }

    @Override
    public void injectMembers(AlriVioPresenter instance) {
        // Injection runs in a fixed order, config first and map module last. If a provider throws
        // part way, the fields set before it stay assigned and the rest are left untouched.
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectTallanoFavoritesDataManager(instance, favoritesDataManagerProvider.get());
        injectTallanoLocationDataManager(instance, locationDataManagerProvider.get());
        injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectSearchModule(instance, searchModuleProvider.get());
        injectMapModuleWrapper(instance, mapModuleWrapperProvider.get());
        injectMapModule(instance, mapModuleProvider.get());
    }

    /** Injects [AlriVioPresenter.tallanoConfigDataManager]. */
    public static void injectTallanoConfigDataManager(AlriVioPresenter instance, SnappConfigDataManager tallanoConfigDataManager) {
        // Plain field writes like this one need the presenter's fields to be non-final and
        // reachable from this package. No null check is made, so a null returned by a provider is
        // stored as is.
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }

    /** Injects [AlriVioPresenter.tallanoFavoritesDataManager]. */
    public static void injectTallanoFavoritesDataManager(AlriVioPresenter instance, FavoritesDataManager tallanoFavoritesDataManager) {
        instance.tallanoFavoritesDataManager = tallanoFavoritesDataManager;
    }

    /** Injects [AlriVioPresenter.tallanoLocationDataManager]. */
    public static void injectTallanoLocationDataManager(AlriVioPresenter instance, SnappLocationDataManager tallanoLocationDataManager) {
        instance.tallanoLocationDataManager = tallanoLocationDataManager;
    }

    /** Injects [AlriVioPresenter.tallanoDataLayer]. */
    public static void injectTallanoDataLayer(AlriVioPresenter instance, TallanoDataLayer tallanoDataLayer) {
        instance.tallanoDataLayer = tallanoDataLayer;
    }

    /** Injects [AlriVioPresenter.reportManagerHelper]. */
    public static void injectReportManagerHelper(AlriVioPresenter instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    /** Injects [AlriVioPresenter.sharedPreferencesManager]. */
    public static void injectSharedPreferencesManager(AlriVioPresenter instance, KeyValueStore sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    /** Injects [AlriVioPresenter.searchModule]. */
    public static void injectSearchModule(AlriVioPresenter instance, SearchResultRepository searchModule) {
        instance.searchModule = searchModule;
    }

    /** Injects [AlriVioPresenter.mapModuleWrapper]. */
    public static void injectMapModuleWrapper(AlriVioPresenter instance, MapController2 mapModuleWrapper) {
        instance.mapModuleWrapper = mapModuleWrapper;
    }

    /** Injects [AlriVioPresenter.mapModule]. */
    public static void injectMapModule(AlriVioPresenter instance, AbstractMapModule mapModule) {
        // This is the last dependency injectMembers sets; once it returns, the presenter holds all
        // nine.
        instance.mapModule = mapModule;
    }
}
