/*
 * Supplies a SearchResultRepository by passing the SearchDataManager from its provider to the held
 * module's provideSearchModule method.
 */
package app.di.provider;

import app.passenger.search.data.SearchDataManager;
import app.passenger.search.repository.SearchResultRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModuleFactory implements Factory<SearchResultRepository> {
  public final AppModule2 module;

  /**
   * Yields the SearchDataManager the repository is built from.
   */
  public final Provider<SearchDataManager> searchDataSourceProvider;

  public SearchModuleFactory(AppModule2 module,
      Provider<SearchDataManager> searchDataSourceProvider) {
    this.module = module;
    this.searchDataSourceProvider = searchDataSourceProvider;
  }

  public static Factory<SearchResultRepository> create(AppModule2 module,
      Provider<SearchDataManager> searchDataSourceProvider) {
    return new SearchModuleFactory(module, searchDataSourceProvider);
  }

  @Override
  public SearchResultRepository get() {
    // A new call to the module happens on every get(); a null repository throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchModule(searchDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
