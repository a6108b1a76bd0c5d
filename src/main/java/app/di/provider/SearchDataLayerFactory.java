/*
 * Builds the search data layer through the held AppModule2 instance, fetching its three inputs
 * from providers on each get().
 */
package app.di.provider;

import app.core.account.UserAccountManager;
import app.passenger.search.apikey.ApiKeyProvider;
import app.pritatec.data.PritatecDataLayer;
import app.pritatec.data.PritatecNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PritatecDataLayer from UserAccountManager, PritatecNetworkModule and ApiKeyProvider, passed
 * in that order to AppModule2.provideSearchDataLayer.
 */
public final class SearchDataLayerFactory implements Factory<PritatecDataLayer> {
  public final AppModule2 module;

  /**
   * Yields the UserAccountManager, the module's first argument.
   */
  public final Provider<UserAccountManager> dataSourceProvider;

  /**
   * Yields the PritatecNetworkModule, the module's second argument.
   */
  public final Provider<PritatecNetworkModule> dataLayerProvider;

  /**
   * Yields the ApiKeyProvider, the module's third argument.
   */
  public final Provider<ApiKeyProvider> searchProvider;

  public SearchDataLayerFactory(
      AppModule2 module,
      Provider<UserAccountManager> dataSourceProvider,
      Provider<PritatecNetworkModule> dataLayerProvider,
      Provider<ApiKeyProvider> searchProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.searchProvider = searchProvider;
  }

  public static Factory<PritatecDataLayer> create(
      AppModule2 module,
      Provider<UserAccountManager> dataSourceProvider,
      Provider<PritatecNetworkModule> dataLayerProvider,
      Provider<ApiKeyProvider> searchProvider) {
    return new SearchDataLayerFactory(module, dataSourceProvider, dataLayerProvider, searchProvider);
  }

  @Override
  public PritatecDataLayer get() {
    // Providers are asked left to right, and a null data layer throws with this message.
    return Preconditions.checkNotNull(module.provideSearchDataLayer(dataSourceProvider.get(), dataLayerProvider.get(), searchProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
