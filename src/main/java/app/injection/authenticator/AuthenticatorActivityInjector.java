/*
 * Hands an AuthenticatorActivity its account manager. create wraps the provider, and injectMembers
 * takes one value from it and passes that value to the static setter, which other code can also
 * call with a value of its own.
 */
package app.injection.authenticator;

import cab.snapp.passenger.activities.root.AuthenticatorActivity;

import dagger.MembersInjector;

import app.account.TallanoAccountManager;

import javax.inject.Provider;

/**
 * Dagger members injector for AuthenticatorActivity. It assigns tallanoAccountManager directly, so
 * that field must not be private.
 */
public final class AuthenticatorActivityInjector implements MembersInjector<AuthenticatorActivity> {
  public final Provider<TallanoAccountManager> tallanoAccountManagerProvider;

  public AuthenticatorActivityInjector(Provider<TallanoAccountManager> tallanoAccountManagerProvider) {
    this.tallanoAccountManagerProvider = tallanoAccountManagerProvider;
  }

  public static MembersInjector<AuthenticatorActivity> create(
      Provider<TallanoAccountManager> tallanoAccountManagerProvider) {
    return new AuthenticatorActivityInjector(tallanoAccountManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    // The provider is read only here, once per call, so building the injector does not itself
    // obtain an account manager.
    injectTallanoAccountManager(instance, tallanoAccountManagerProvider.get());
  }

  public static void injectTallanoAccountManager(AuthenticatorActivity instance,
      TallanoAccountManager tallanoAccountManager) {
    instance.tallanoAccountManager = tallanoAccountManager;
  }
}
