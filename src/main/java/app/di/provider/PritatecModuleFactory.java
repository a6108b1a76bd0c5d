/*
 * Supplies PritatecNetwork by resolving a RestClientFactory and passing it to
 * AppModule2.providePritatecModule. That method initializes the static instance with it and
 * returns the same instance. A null return is rejected with the usual NullPointerException.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.http.RestClientFactory;
import app.pritatec.PritatecNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PritatecModuleFactory implements Factory<PritatecNetwork> {
  public final AppModule2 module;

  /**
   * Its value is the only argument given to providePritatecModule, which forwards it to init.
   */
  public final Provider<RestClientFactory> networkClientProvider;

  public PritatecModuleFactory(AppModule2 module, Provider<RestClientFactory> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PritatecNetwork get() {
    // Each get() re-runs init on the shared PritatecNetwork with a newly built RestClientFactory.
    return checkNotNull(module.providePritatecModule(networkClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PritatecNetwork> create(AppModule2 module,
                                             Provider<RestClientFactory> networkClientProvider) {
    return new PritatecModuleFactory(module, networkClientProvider);
  }
}
