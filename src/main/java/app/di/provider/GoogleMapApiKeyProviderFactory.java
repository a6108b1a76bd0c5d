/*
 * Supplies ApiKeyProvider by calling AppModule2.provideGoogleMapApiKeyProvider with a freshly
 * resolved Context on every get().
 */
package app.di.provider;

import android.content.Context;

import app.passenger.search.apikey.ApiKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapApiKeyProviderFactory implements Factory<ApiKeyProvider> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public GoogleMapApiKeyProviderFactory(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Does one Context lookup and one module call per invocation. A null ApiKeyProvider is turned
     * into NullPointerException.
     */
    @Override
    public ApiKeyProvider get() {
        return Preconditions.checkNotNull(
            module.provideGoogleMapApiKeyProvider(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory without touching the module or the Context.
     */
    public static Factory<ApiKeyProvider> create(AppModule2 module, Provider<Context> contextProvider) {
        return new GoogleMapApiKeyProviderFactory(module, contextProvider);
    }
}
