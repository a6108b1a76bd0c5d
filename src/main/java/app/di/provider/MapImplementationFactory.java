/*
 * Supplies MapHost by giving the holder from its provider to AppModule2.mapImplementation, which
 * returns that holder's current map.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.map.MapHost;
import app.common.reference.ReferenceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapImplementationFactory implements Factory<MapHost> {
  public final AppModule2 module;

  public final Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider;

  public MapImplementationFactory(AppModule2 module,
                                  Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider) {
    this.module = module;
    this.mapReferenceHolderProvider = mapReferenceHolderProvider;
  }

  @Override
  public MapHost get() {
    // If the holder has no map, the module throws IllegalStateException before checkNotNull runs,
    // so the null-check message never appears for that case.
    return checkNotNull(module.mapImplementation(mapReferenceHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapHost> create(AppModule2 module,
                                        Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider) {
    return new MapImplementationFactory(module, mapReferenceHolderProvider);
  }
}
