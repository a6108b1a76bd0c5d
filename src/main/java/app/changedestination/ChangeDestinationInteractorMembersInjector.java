/*
 * Fills the interactor's injected fields from nine providers. The constructor, or the static
 * create, stores the providers. injectMembers calls get on each one and passes the value to a
 * static setter that writes the matching public field. Fields are written one provider at a time
 * in a fixed order, so an exception from one provider leaves the fields after it unset.
 */
package app.changedestination;

import app.map.AbstractMapModule;
import app.deeplink.MapController2;
import app.core.passenger.data.SnappConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.SnappLocationDataManager;
import app.data.managers.TallanoRideDataManager;
import app.passenger.search.repository.SearchResultRepository;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract: it sets fields on an instance that already exists
 * rather than constructing one.
 */
public final class ChangeDestinationInteractorMembersInjector implements MembersInjector<ChangeDestinationInteractor> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that yields a new object depends on each provider's binding.
   */
  public final Provider<KeyValueStore> sharedPreferencesManagerProvider;

  public final Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider;

  public final Provider<TallanoRideDataManager> rideDataManagerProvider;

  public final Provider<SnappLocationDataManager> locationDataManagerProvider;

  public final Provider<TallanoDataLayer> tallanoDataLayerProvider;

  public final Provider<FavoritesDataManager> favoritesDataManagerProvider;

  public final Provider<SearchResultRepository> searchModuleProvider;

  public final Provider<MapController2> mapModuleWrapperProvider;

  public final Provider<AbstractMapModule> mapModuleProvider;

  public ChangeDestinationInteractorMembersInjector(
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<TallanoRideDataManager> rideDataManagerProvider,
      Provider<SnappLocationDataManager> locationDataManagerProvider,
      Provider<TallanoDataLayer> tallanoDataLayerProvider,
      Provider<FavoritesDataManager> favoritesDataManagerProvider,
      Provider<SearchResultRepository> searchModuleProvider,
      Provider<MapController2> mapModuleWrapperProvider,
      Provider<AbstractMapModule> mapModuleProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.locationDataManagerProvider = locationDataManagerProvider;
    this.tallanoDataLayerProvider = tallanoDataLayerProvider;
    this.favoritesDataManagerProvider = favoritesDataManagerProvider;
    this.searchModuleProvider = searchModuleProvider;
    this.mapModuleWrapperProvider = mapModuleWrapperProvider;
    this.mapModuleProvider = mapModuleProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new injector on each
   * call.
   */
  public static MembersInjector<ChangeDestinationInteractor> create(
      Provider<KeyValueStore> sharedPreferencesManagerProvider,
      Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider,
      Provider<TallanoRideDataManager> rideDataManagerProvider,
      Provider<SnappLocationDataManager> locationDataManagerProvider,
      Provider<TallanoDataLayer> tallanoDataLayerProvider,
      Provider<FavoritesDataManager> favoritesDataManagerProvider,
      Provider<SearchResultRepository> searchModuleProvider,
      Provider<MapController2> mapModuleWrapperProvider,
      Provider<AbstractMapModule> mapModuleProvider) {
    return new ChangeDestinationInteractorMembersInjector(sharedPreferencesManagerProvider, tallanoConfigDataManagerProvider, rideDataManagerProvider, locationDataManagerProvider, tallanoDataLayerProvider, favoritesDataManagerProvider, searchModuleProvider, mapModuleWrapperProvider, mapModuleProvider);
  }

  /**
   * Writes follow the field declaration order, and each get() happens just before its own write.
   */
  @Override
  public void injectMembers(ChangeDestinationInteractor instance) {
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
    injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    injectTallanoLocationDataManager(instance, locationDataManagerProvider.get());
    injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
    injectTallanoFavoritesDataManager(instance, favoritesDataManagerProvider.get());
    injectSearchModule(instance, searchModuleProvider.get());
    injectMapModuleWrapper(instance, mapModuleWrapperProvider.get());
    injectMapModule(instance, mapModuleProvider.get());
  }

  /**
   * Each static setter writes the public field directly, with no check, so a provider that returns
   * null leaves that field null.
   */
  public static void injectSharedPreferencesManager(ChangeDestinationInteractor instance,
      KeyValueStore sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectTallanoConfigDataManager(ChangeDestinationInteractor instance,
      SnappConfigDataManager tallanoConfigDataManager) {
    instance.tallanoConfigDataManager = tallanoConfigDataManager;
  }

  public static void injectTallanoRideDataManager(ChangeDestinationInteractor instance,
      TallanoRideDataManager rideDataManager) {
    instance.rideDataManager = rideDataManager;
  }

  /**
   * This setter writes locationDataManager; setter names here follow the manager types rather than
   * the field names.
   */
  public static void injectTallanoLocationDataManager(ChangeDestinationInteractor instance,
      SnappLocationDataManager locationDataManager) {
    instance.locationDataManager = locationDataManager;
  }

  public static void injectTallanoDataLayer(ChangeDestinationInteractor instance,
      TallanoDataLayer tallanoDataLayer) {
    instance.tallanoDataLayer = tallanoDataLayer;
  }

  public static void injectTallanoFavoritesDataManager(ChangeDestinationInteractor instance,
      FavoritesDataManager favoritesDataManager) {
    instance.favoritesDataManager = favoritesDataManager;
  }

  public static void injectSearchModule(ChangeDestinationInteractor instance,
      SearchResultRepository searchModule) {
    instance.searchModule = searchModule;
  }

  public static void injectMapModuleWrapper(ChangeDestinationInteractor instance,
      MapController2 mapModuleWrapper) {
    instance.mapModuleWrapper = mapModuleWrapper;
  }

  public static void injectMapModule(ChangeDestinationInteractor instance,
      AbstractMapModule mapModule) {
    instance.mapModule = mapModule;
  }
}
