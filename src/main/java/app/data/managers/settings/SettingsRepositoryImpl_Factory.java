/*
 * Dagger factory that builds a SettingsRepositoryImpl from two providers. create only wraps the
 * providers, and each get call asks both providers for an instance and returns a new repository.
 */
package app.data.managers.settings;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.utils.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<KeyValueStore> sharedPreferencesManagerProvider;
    public SettingsRepositoryImpl_Factory(Provider<TallanoDataLayer> dataLayerProvider, Provider<KeyValueStore> sharedPreferencesManagerProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static Factory<SettingsRepositoryImpl> create(Provider<TallanoDataLayer> dataLayerProvider, Provider<KeyValueStore> sharedPreferencesManagerProvider) {
        return new SettingsRepositoryImpl_Factory(dataLayerProvider, sharedPreferencesManagerProvider);
    }

    @Override  // javax.inject.Provider
    public SettingsRepositoryImpl get() {
        // The factory caches nothing. Any scoping comes from the providers and the component, not
        // from here.
        return new SettingsRepositoryImpl(this.dataLayerProvider.get(), this.sharedPreferencesManagerProvider.get());
    }
}
