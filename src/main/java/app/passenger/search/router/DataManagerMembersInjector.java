/*
 * Fills seven fields of a RideFragment with objects taken from seven providers. The constructor,
 * or the static create method, stores the providers. Each injectMembers call then asks every
 * provider for a value in a fixed order and passes each value to a static setter that writes one
 * field. The static setters also work alone, setting a single field without any provider.
 */
package app.passenger.search.router;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.LocationDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.passenger.search.data.SearchDataManager;
import app.core.passenger.search.layer.source.SearchDataLayer;

/**
 * Implements Dagger's MembersInjector, so injection code can fill a RideFragment that exists
 * before this runs, without calling its constructor.
 */
public final class DataManagerMembersInjector implements MembersInjector<RideFragment> {

  /**
   * Each provider field is read only inside injectMembers, and each RideFragment field has exactly
   * one matching provider.
   */
  public final javax.inject.Provider<RideDataManager> rideDataManagerProvider;

  public final javax.inject.Provider<SearchDataManager> searchDataManagerProvider;

  public final javax.inject.Provider<LocationDataManager> locationDataManagerProvider;

  public final javax.inject.Provider<SearchDataLayer> searchDataLayerProvider;

  public final javax.inject.Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final javax.inject.Provider<FavoritesDataManager> favoritesDataManagerProvider;

  public final javax.inject.Provider<ConfigDataManager> configDataManagerProvider;

  public DataManagerMembersInjector(
      javax.inject.Provider<RideDataManager> rideDataManagerProvider,
      javax.inject.Provider<SearchDataManager> searchDataManagerProvider,
      javax.inject.Provider<LocationDataManager> locationDataManagerProvider,
      javax.inject.Provider<SearchDataLayer> searchDataLayerProvider,
      javax.inject.Provider<ReportManagerHelper> reportManagerHelperProvider,
      javax.inject.Provider<FavoritesDataManager> favoritesDataManagerProvider,
      javax.inject.Provider<ConfigDataManager> configDataManagerProvider) {
    // Providers are stored without null checks, so a null provider fails with a
    // NullPointerException on the first injectMembers call, not here.
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.searchDataManagerProvider = searchDataManagerProvider;
    this.locationDataManagerProvider = locationDataManagerProvider;
    this.searchDataLayerProvider = searchDataLayerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.favoritesDataManagerProvider = favoritesDataManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * don't depend on this class.
   */
  public static MembersInjector<RideFragment> create(
      javax.inject.Provider<RideDataManager> rideDataManagerProvider,
      javax.inject.Provider<SearchDataManager> searchDataManagerProvider,
      javax.inject.Provider<LocationDataManager> locationDataManagerProvider,
      javax.inject.Provider<SearchDataLayer> searchDataLayerProvider,
      javax.inject.Provider<ReportManagerHelper> reportManagerHelperProvider,
      javax.inject.Provider<FavoritesDataManager> favoritesDataManagerProvider,
      javax.inject.Provider<ConfigDataManager> configDataManagerProvider) {
    return new DataManagerMembersInjector(rideDataManagerProvider, searchDataManagerProvider, locationDataManagerProvider, searchDataLayerProvider, reportManagerHelperProvider, favoritesDataManagerProvider, configDataManagerProvider);
  }

  @Override
  public void injectMembers(RideFragment instance) {
    // Each get() call runs on every injection, so whether two fragments share one manager depends
    // on how the provider is scoped. If a get() throws, the fields after it stay unset while the
    // ones before stay assigned.
    injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    injectTallanoSearchDataManager(instance, searchDataManagerProvider.get());
    injectTallanoLocationDataManager(instance, locationDataManagerProvider.get());
    injectSearchDataLayer(instance, searchDataLayerProvider.get());
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectTallanoFavoritesDataManager(instance, favoritesDataManagerProvider.get());
    // The order of these seven calls sets the order in which providers are asked and fields are
    // written.
    injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
  }

  /**
   * Writes the field directly, which compiles only if RideFragment's field is not private. A null
   * argument is stored as given.
   */
  public static void injectTallanoRideDataManager(RideFragment instance,
      RideDataManager rideDataManager) {
    instance.rideDataManager = rideDataManager;
  }

  public static void injectTallanoSearchDataManager(RideFragment instance,
      SearchDataManager searchDataManager) {
    instance.searchDataManager = searchDataManager;
  }

  public static void injectTallanoLocationDataManager(RideFragment instance,
      LocationDataManager locationDataManager) {
    instance.locationDataManager = locationDataManager;
  }

  /**
   * Like the other setters, this overwrites any earlier value, so calling it again replaces the
   * field.
   */
  public static void injectSearchDataLayer(RideFragment instance,
      SearchDataLayer searchDataLayer) {
    instance.searchDataLayer = searchDataLayer;
  }

  public static void injectReportManagerHelper(RideFragment instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectTallanoFavoritesDataManager(RideFragment instance,
      FavoritesDataManager favoritesDataManager) {
    instance.favoritesDataManager = favoritesDataManager;
  }

  public static void injectTallanoConfigDataManager(RideFragment instance,
      ConfigDataManager configDataManager) {
    // Last field written by injectMembers, so once it is set, every earlier field has been
    // assigned too.
    instance.configDataManager = configDataManager;
  }
}
