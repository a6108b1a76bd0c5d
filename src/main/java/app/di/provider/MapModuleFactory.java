/*
 * Supplies an AbstractMapModule by passing the MapHost from its provider to the held module's
 * provideMapModule method.
 */
package app.di.provider;

import app.map.AbstractMapModule;
import app.map.MapHost;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapModuleFactory implements Factory<AbstractMapModule> {
  public final AppModule2 module;

  /**
   * Yields a MapHost, the only input the map module needs.
   */
  public final Provider<MapHost> mapDataSourceProvider;

  public MapModuleFactory(AppModule2 module, Provider<MapHost> mapDataSourceProvider) {
    this.module = module;
    this.mapDataSourceProvider = mapDataSourceProvider;
  }

  public static Factory<AbstractMapModule> create(AppModule2 module,
      Provider<MapHost> mapDataSourceProvider) {
    return new MapModuleFactory(module, mapDataSourceProvider);
  }

  @Override
  public AbstractMapModule get() {
    // A null return from provideMapModule ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMapModule(mapDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
