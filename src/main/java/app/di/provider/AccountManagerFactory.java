/*
 * Supplies UserAccountManager to the Dagger graph by passing an Application and an authenticator
 * activity class to AppModule2.provideTallanoAccountManager. Both values are taken from their
 * Providers each time get() runs. That module method re-initializes the static default account
 * manager and returns the shared instance. get() turns a null result into a NullPointerException
 * that carries the message shown.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.core.account.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<UserAccountManager> {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public final Provider<Class<?>> authenticatorActivityProvider;

  public AccountManagerFactory(AppModule2 module, Provider<Application> applicationProvider,
                               Provider<Class<?>> authenticatorActivityProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authenticatorActivityProvider = authenticatorActivityProvider;
  }

  @Override
  public UserAccountManager get() {
    return checkNotNull(module.provideTallanoAccountManager(applicationProvider.get(), authenticatorActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for component code; it only stores the arguments, and no provider is called
   * until get() runs.
   */
  public static Factory<UserAccountManager> create(AppModule2 module,
                                                   Provider<Application> applicationProvider,
                                                   Provider<Class<?>> authenticatorActivityProvider) {
    return new AccountManagerFactory(module, applicationProvider, authenticatorActivityProvider);
  }
}
