/*
 * Supplies SearchDataManager directly from AppModule2.provideTallanoSearchDataManager.
 */
package app.di.provider;

import app.passenger.search.data.SearchDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs nothing besides the module, so provideTallanoSearchDataManager is called with no arguments
 * on every get().
 */
public final class SearchDataManagerFactory implements Factory<SearchDataManager> {
    public final AppModule2 module;

    public SearchDataManagerFactory(AppModule2 module) {
        this.module = module;
    }

    /**
     * Does no dependency lookup. The only failure it adds is a NullPointerException when the
     * module returns null.
     */
    @Override
    public SearchDataManager get() {
        return Preconditions.checkNotNull(
            module.provideTallanoSearchDataManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the module in a new factory instance.
     */
    public static Factory<SearchDataManager> create(AppModule2 module) {
        return new SearchDataManagerFactory(module);
    }
}
