package app.di.provider;

import app.account.AccountDataManager;
import app.passenger.search.apikey.ApiKeyProvider;
import app.search.datalayer.SearchDataLayer;
import app.search.datalayer.SearchNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SearchDataLayer from AccountDataManager, SearchNetworkModule and ApiKeyProvider, passed
 * in that order to AppModule2.provideSearchDataLayer.
 */
public final class SearchDataLayerFactory implements Factory<SearchDataLayer> {
  public final AppModule2 module;

  public final Provider<AccountDataManager> dataSourceProvider;

  public final Provider<SearchNetworkModule> dataLayerProvider;

  public final Provider<ApiKeyProvider> searchProvider;

  public SearchDataLayerFactory(
      AppModule2 module,
      Provider<AccountDataManager> dataSourceProvider,
      Provider<SearchNetworkModule> dataLayerProvider,
      Provider<ApiKeyProvider> searchProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.searchProvider = searchProvider;
  }

  public static Factory<SearchDataLayer> create(
      AppModule2 module,
      Provider<AccountDataManager> dataSourceProvider,
      Provider<SearchNetworkModule> dataLayerProvider,
      Provider<ApiKeyProvider> searchProvider) {
    return new SearchDataLayerFactory(module, dataSourceProvider, dataLayerProvider, searchProvider);
  }

  @Override
  public SearchDataLayer get() {
    // Arguments resolve left to right, and nothing persists between calls. A null data layer
    // throws NullPointerException and never reaches the caller.
    return Preconditions.checkNotNull(module.provideSearchDataLayer(dataSourceProvider.get(), dataLayerProvider.get(), searchProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
