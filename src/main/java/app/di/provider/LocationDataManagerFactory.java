/*
 * Produces LocationDataManager from the Application alone through
 * AppModule2.provideTallanoLocationDataManager. The result is the type CabRideDataManagerFactory
 * and SuperAppDataManagerFactory take as their location input.
 */
package app.di.provider;

import android.app.Application;

import app.data.managers.LocationDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationDataManagerFactory implements Factory<LocationDataManager> {
    public final AppModule2 module;

    public final Provider<Application> applicationProvider;

    public LocationDataManagerFactory(AppModule2 module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call resolves the Application once and calls the module once, and nothing is kept
     * between calls.
     */
    @Override
    public LocationDataManager get() {
        // A null from provideTallanoLocationDataManager is rejected with NullPointerException.
        return Preconditions.checkNotNull(
            module.provideTallanoLocationDataManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the wrapper only, and the Application is not resolved here.
     */
    public static Factory<LocationDataManager> create(AppModule2 module,
                                                      Provider<Application> applicationProvider) {
        return new LocationDataManagerFactory(module, applicationProvider);
    }
}
