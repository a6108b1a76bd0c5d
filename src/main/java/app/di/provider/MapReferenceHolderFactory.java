/*
 * Supplies a ReferenceHolder for MapHost by calling AppModule2.mapReferenceHolder() on each get().
 * It needs nothing but the module, and it yields the type that MapImplementationFactory's provider
 * expects.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.map.MapHost;
import app.common.reference.ReferenceHolder;

import dagger.internal.Factory;

public final class MapReferenceHolderFactory implements Factory<ReferenceHolder<MapHost>> {
  public final AppModule2 module;

  public MapReferenceHolderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ReferenceHolder<MapHost> get() {
    return checkNotNull(module.mapReferenceHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferenceHolder<MapHost>> create(AppModule2 module) {
    return new MapReferenceHolderFactory(module);
  }
}
