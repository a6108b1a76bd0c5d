/*
 * Sets the location data manager field declared on PassengerBaseActivity, taking one value from
 * its provider per injectMembers call.
 */
package app.injection.base;

import app.data.managers.TallanoLocationDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills tallanoLocationDataManager on PassengerBaseActivity. Subclass injectors call the static
 * injectTallanoLocationDataManager so the base field is set as well.
 */
public final class PassengerBaseActivityInjector implements MembersInjector<PassengerBaseActivity> {
  public final Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider;

  public PassengerBaseActivityInjector(
      Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider) {
    this.tallanoLocationDataManagerProvider = tallanoLocationDataManagerProvider;
  }

  public static MembersInjector<PassengerBaseActivity> create(
      Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider) {
    return new PassengerBaseActivityInjector(tallanoLocationDataManagerProvider);
  }

  @Override
  public void injectMembers(PassengerBaseActivity instance) {
    injectTallanoLocationDataManager(instance, tallanoLocationDataManagerProvider.get());
  }

  /**
   * Static and free of injector state, so SuperAppActivityInjector calls it with its own
   * provider's value. It must run before the activity's onResume, which dereferences the field.
   */
  public static void injectTallanoLocationDataManager(PassengerBaseActivity instance,
      TallanoLocationDataManager tallanoLocationDataManager) {
    instance.tallanoLocationDataManager = tallanoLocationDataManager;
  }
}
