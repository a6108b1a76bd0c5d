/*
 * Fills the dependency fields of a PassengerHomeActivity that already exists, under Dagger's
 * MembersInjector contract. Ten Provider objects come in through create or the constructor and are
 * kept in final fields. injectMembers calls get on each one in a fixed order and passes the result
 * to a matching static setter, which writes it straight into a field of the activity. The static
 * setters can also be called alone to set a single field. Each setter assigns directly, so the
 * target fields must be visible from this package.
 */
package app.destination.units;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.LocationDataManager;
import app.core.passenger.data.RideDataManager;
import app.passenger.core.modules.MapModuleWrapper;
import app.deeplink.ReportManagerHelper;
import app.passenger.search.repository.SearchResultRepository;
import app.map.AbstractMapModule;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can fill any number of activities, because it holds only the providers and never
 * keeps a reference to an activity.
 */
public final class PassengerHomeMembersInjector
        implements MembersInjector<PassengerHomeActivity> {
  /**
   * Providers are stored instead of their values, so each injectMembers call asks them again.
   * Whether get hands back a shared object or a new one depends on how each provider was built.
   */
  public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

  public final Provider<ConfigDataManager> tallanoConfigDataManagerProvider;

  public final Provider<RideDataManager> tallanoRideDataManagerProvider;

  public final Provider<LocationDataManager> tallanoLocationDataManagerProvider;

  public final Provider<TallanoDataLayer> tallanoDataLayerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<FavoritesDataManager> tallanoFavoritesDataManagerProvider;

  public final Provider<MapModuleWrapper> mapModuleWrapperProvider;

  public final Provider<AbstractMapModule> mapModuleProvider;

  public final Provider<SearchResultRepository> searchModuleProvider;

  public PassengerHomeMembersInjector(
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<ConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<RideDataManager> tallanoRideDataManagerProvider,
      Provider<LocationDataManager> tallanoLocationDataManagerProvider,
      Provider<TallanoDataLayer> tallanoDataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<FavoritesDataManager> tallanoFavoritesDataManagerProvider,
      Provider<MapModuleWrapper> mapModuleWrapperProvider,
      Provider<AbstractMapModule> mapModuleProvider,
      Provider<SearchResultRepository> searchModuleProvider) {
    // Each provider is stored as given, with no null check. A null provider only fails later, when
    // injectMembers calls get on it.
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
    this.tallanoRideDataManagerProvider = tallanoRideDataManagerProvider;
    this.tallanoLocationDataManagerProvider = tallanoLocationDataManagerProvider;
    this.tallanoDataLayerProvider = tallanoDataLayerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.tallanoFavoritesDataManagerProvider = tallanoFavoritesDataManagerProvider;
    this.mapModuleWrapperProvider = mapModuleWrapperProvider;
    this.mapModuleProvider = mapModuleProvider;
    this.searchModuleProvider = searchModuleProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns the injector typed as the
   * interface, so callers depend only on the MembersInjector contract.
   */
  public static MembersInjector<PassengerHomeActivity> create(
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<ConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<RideDataManager> tallanoRideDataManagerProvider,
      Provider<LocationDataManager> tallanoLocationDataManagerProvider,
      Provider<TallanoDataLayer> tallanoDataLayerProvider,
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<FavoritesDataManager> tallanoFavoritesDataManagerProvider,
      Provider<MapModuleWrapper> mapModuleWrapperProvider,
      Provider<AbstractMapModule> mapModuleProvider,
      Provider<SearchResultRepository> searchModuleProvider) {
    return new PassengerHomeMembersInjector(
        sharedPreferencesManagerProvider, 
        tallanoConfigDataManagerProvider, 
        tallanoRideDataManagerProvider, 
        tallanoLocationDataManagerProvider, 
        tallanoDataLayerProvider, 
        reportManagerHelperProvider, 
        tallanoFavoritesDataManagerProvider, 
        mapModuleWrapperProvider, 
        mapModuleProvider, 
        searchModuleProvider);
  }

  @Override
  public void injectMembers(PassengerHomeActivity instance) {
    // Each get runs just before its own field is set, so fields are filled one at a time from top
    // to bottom. If a get throws, the fields above it stay set and the ones below are left as they
    // were.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
    injectTallanoRideDataManager(instance, tallanoRideDataManagerProvider.get());
    injectTallanoLocationDataManager(instance, tallanoLocationDataManagerProvider.get());
    injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectTallanoFavoritesDataManager(instance, tallanoFavoritesDataManagerProvider.get());
    injectMapModuleWrapper(instance, mapModuleWrapperProvider.get());
    injectMapModule(instance, mapModuleProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
  }

  /**
   * Each static setter does one plain assignment with no checks. A null value is stored as is and
   * replaces any earlier value.
   */
  public static void injectSharedPreferencesManager(PassengerHomeActivity instance,
      KeyValueStore sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectTallanoConfigDataManager(PassengerHomeActivity instance,
      ConfigDataManager tallanoConfigDataManager) {
    instance.tallanoConfigDataManager = tallanoConfigDataManager;
  }

  public static void injectTallanoRideDataManager(PassengerHomeActivity instance,
      RideDataManager tallanoRideDataManager) {
    instance.tallanoRideDataManager = tallanoRideDataManager;
  }

  public static void injectTallanoLocationDataManager(PassengerHomeActivity instance,
      LocationDataManager tallanoLocationDataManager) {
    instance.tallanoLocationDataManager = tallanoLocationDataManager;
  }

  public static void injectTallanoDataLayer(PassengerHomeActivity instance,
      TallanoDataLayer tallanoDataLayer) {
    instance.tallanoDataLayer = tallanoDataLayer;
  }

  public static void injectReportManagerHelper(PassengerHomeActivity instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectTallanoFavoritesDataManager(PassengerHomeActivity instance,
      FavoritesDataManager tallanoFavoritesDataManager) {
    instance.tallanoFavoritesDataManager = tallanoFavoritesDataManager;
  }

  public static void injectMapModuleWrapper(PassengerHomeActivity instance,
      MapModuleWrapper mapModuleWrapper) {
    instance.mapModuleWrapper = mapModuleWrapper;
  }

  /**
   * The map module and its wrapper come from separate providers and go into separate fields.
   * Nothing here ties one to the other.
   */
  public static void injectMapModule(PassengerHomeActivity instance, AbstractMapModule mapModule) {
    instance.mapModule = mapModule;
  }

  public static void injectSearchModule(PassengerHomeActivity instance,
      SearchResultRepository searchModule) {
    // This is the last assignment made by injectMembers. When the activity is filled that way,
    // reaching this line means every earlier field has already been set.
    instance.searchModule = searchModule;
  }
}
