/*
 * Injects a LocaleManager into WebHostInteractor's public field, taking a value from the provider
 * each time injectMembers runs. The static create factory and the static setter offer a factory
 * path and a direct-assignment path.
 */
package app.unit.webhost;

import dagger.MembersInjector;

import app.deeplink.LocaleManager;

import javax.inject.Provider;

public final class WebHostInteractor_MembersInjector implements MembersInjector<WebHostInteractor> {
  public final Provider<LocaleManager> localeManagerProvider;

  public WebHostInteractor_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<WebHostInteractor> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new WebHostInteractor_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(WebHostInteractor instance) {
    // This injection happens inside onUnitCreated, before localeManager is read for the meta
    // parameter.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  public static void injectLocaleManager(WebHostInteractor instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
