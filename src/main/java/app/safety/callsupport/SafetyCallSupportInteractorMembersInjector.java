/*
 * Fills the interactor's config manager for Dagger. injectMembers takes a value from the provider
 * on each call and passes it to the interactor's setter, which rejects null. create only wraps the
 * given provider in a new injector.
 */
package app.safety.callsupport;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;

import javax.inject.Provider;

public final class SafetyCallSupportInteractorMembersInjector implements MembersInjector<SafetyCallSupportInteractor> {
  public final Provider<ConfigDataManager> configDataManagerProvider;

  public SafetyCallSupportInteractorMembersInjector(
      Provider<ConfigDataManager> configDataManagerProvider) {
    this.configDataManagerProvider = configDataManagerProvider;
  }

  public static MembersInjector<SafetyCallSupportInteractor> create(
      Provider<ConfigDataManager> configDataManagerProvider) {
    return new SafetyCallSupportInteractorMembersInjector(configDataManagerProvider);
  }

  @Override
  public void injectMembers(SafetyCallSupportInteractor instance) {
    // The provider is queried per injection, so whether instances are shared depends on how it is
    // bound.
    injectSetConfigDataManager(instance, configDataManagerProvider.get());
  }

  public static void injectSetConfigDataManager(SafetyCallSupportInteractor instance,
      ConfigDataManager configDataManager) {
    instance.setConfigDataManager(configDataManager);
  }
}
