/*
 * Calls provideNetworkTokenHelper on the held AppModule2 instance with the values its three
 * providers give on each get().
 */
package app.di.provider;

import android.content.Context;

import app.core.account.UserAccountManager;
import app.eventlog.NetworkTokenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;

/**
 * Builds NetworkTokenHelper from a Context, an UserAccountManager and a Gson, in that order.
 */
public final class NetworkTokenHelperFactory implements Factory<NetworkTokenHelper> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  /**
   * Yields a UserAccountManager, the second argument to the module method.
   */
  public final Provider<UserAccountManager> appConfigProvider;

  /**
   * Gson instance handed to the token helper as its last argument.
   */
  public final Provider<Gson> gsonProvider;

  public NetworkTokenHelperFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<UserAccountManager> appConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<NetworkTokenHelper> create(AppModule2 module,
      Provider<Context> contextProvider, Provider<UserAccountManager> appConfigProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkTokenHelperFactory(module, contextProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public NetworkTokenHelper get() {
    // All three providers are asked on each get(), and a null result raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideNetworkTokenHelper(contextProvider.get(), appConfigProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
