/*
 * Supplies RideShareHelper by resolving a ride data manager and key-value storage, then calling
 * the static AppModule2.provideShareRideHelper. Because that method is static, this factory keeps
 * no module field.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.data.managers.TallanoRideDataManager;
import app.deeplink.RideShareHelper;
import app.utils.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRideHelperFactory implements Factory<RideShareHelper> {
  public final Provider<TallanoRideDataManager> rideDataManagerProvider;

  public final Provider<KeyValueStore> appStorageProvider;

  public ShareRideHelperFactory(Provider<TallanoRideDataManager> rideDataManagerProvider,
                                Provider<KeyValueStore> appStorageProvider) {
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public RideShareHelper get() {
    // Calls the module method through the class, not an instance. A null return still becomes a
    // NullPointerException with the fixed message.
    return checkNotNull(AppModule2.provideShareRideHelper(rideDataManagerProvider.get(), appStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RideShareHelper> create(
      Provider<TallanoRideDataManager> rideDataManagerProvider,
      Provider<KeyValueStore> appStorageProvider) {
    return new ShareRideHelperFactory(rideDataManagerProvider, appStorageProvider);
  }
}
