/*
 * Populates a SuperAppActivity with three dependencies: the location data manager it inherits,
 * which is set through PassengerBaseActivityInjector's static setter, plus a home content manager
 * and a config data manager stored in its own fields. create builds the injector from three
 * providers, and injectMembers reads each provider once per call and assigns the values in that
 * order.
 */
package app.injection.superapp;

import cab.snapp.passenger.activities.super_app.SuperAppActivity;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoLocationDataManager;
import app.injection.base.PassengerBaseActivityInjector;

import javax.inject.Provider;

/**
 * Injects SuperAppActivity's two own fields plus tallanoLocationDataManager, which it inherits from
 * PassengerBaseActivity.
 */
public final class SuperAppActivityInjector implements MembersInjector<SuperAppActivity> {
  public final Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider;

  /**
   * Supplies the field named superAppDataManager, whose declared type is HomeContentManager.
   */
  public final Provider<HomeContentManager> superAppDataManagerProvider;

  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  public SuperAppActivityInjector(Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<TallanoConfigDataManager> configDataManagerProvider) {
    this.tallanoLocationDataManagerProvider = tallanoLocationDataManagerProvider;
    this.superAppDataManagerProvider = superAppDataManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  public static MembersInjector<SuperAppActivity> create(
      Provider<TallanoLocationDataManager> tallanoLocationDataManagerProvider,
      Provider<HomeContentManager> superAppDataManagerProvider,
      Provider<TallanoConfigDataManager> configDataManagerProvider) {
    return new SuperAppActivityInjector(tallanoLocationDataManagerProvider, superAppDataManagerProvider, configDataManagerProvider);
  }

  @Override
  public void injectMembers(SuperAppActivity instance) {
    // The inherited field is assigned by delegating to the base injector's setter rather than
    // repeating the assignment, so a change to how the base field is set applies here too.
    PassengerBaseActivityInjector.injectTallanoLocationDataManager(instance, tallanoLocationDataManagerProvider.get());
    injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
    injectConfigDataManager(instance, configDataManagerProvider.get());
  }

  /**
   * Both setters are static, so the activity's fields can be assigned without an injector
   * instance.
   */
  public static void injectSuperAppDataManager(SuperAppActivity instance,
      HomeContentManager superAppDataManager) {
    instance.superAppDataManager = superAppDataManager;
  }

  public static void injectConfigDataManager(SuperAppActivity instance,
      TallanoConfigDataManager configDataManager) {
    instance.configDataManager = configDataManager;
  }
}
