package app.di.provider;

import android.app.Application;

import app.data.managers.LocationDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.MapController2;
import app.map.AbstractMapModule;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MapController2 from six dependencies. configProvider yields TallanoRideDataManager and
 * deviceInfoProvider yields LocationDataManager. The order below must match the parameters of
 * provideMapModuleWrapper.
 */
public final class MapModuleWrapperFactory implements Factory<MapController2> {
  /**
   * Module instance on which provideMapModuleWrapper is called; it is not a static method, so this
   * reference is required.
   */
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public final Provider<TallanoRideDataManager> configProvider;

  public final Provider<LocationDataManager> deviceInfoProvider;

  public final Provider<TallanoDataLayer> dataLayerProvider;

  public final Provider<KeyValueStore> sharedPreferenceManagerProvider;

  /**
   * Supplies the AbstractMapModule passed last to the module, the kind of object MapModuleFactory
   * produces.
   */
  public final Provider<AbstractMapModule> mapModuleProvider;

  public MapModuleWrapperFactory(
      AppModule2 module,
      Provider<Application> applicationProvider,
      Provider<TallanoRideDataManager> configProvider,
      Provider<LocationDataManager> deviceInfoProvider,
      Provider<TallanoDataLayer> dataLayerProvider,
      Provider<KeyValueStore> sharedPreferenceManagerProvider,
      Provider<AbstractMapModule> mapModuleProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.mapModuleProvider = mapModuleProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; the seven arguments must keep this
   * order, since several have similar roles.
   */
  public static Factory<MapController2> create(
      AppModule2 module,
      Provider<Application> applicationProvider,
      Provider<TallanoRideDataManager> configProvider,
      Provider<LocationDataManager> deviceInfoProvider,
      Provider<TallanoDataLayer> dataLayerProvider,
      Provider<KeyValueStore> sharedPreferenceManagerProvider,
      Provider<AbstractMapModule> mapModuleProvider) {
    return new MapModuleWrapperFactory(module, applicationProvider, configProvider, deviceInfoProvider, dataLayerProvider, sharedPreferenceManagerProvider, mapModuleProvider);
  }

  @Override
  public MapController2 get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // Application, ride data, location, data layer, key-value store, map module; any provider with
    // side effects sees that order on each get(). A null result throws with the message given.
    return Preconditions.checkNotNull(module.provideMapModuleWrapper(applicationProvider.get(), configProvider.get(), deviceInfoProvider.get(), dataLayerProvider.get(), sharedPreferenceManagerProvider.get(), mapModuleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
