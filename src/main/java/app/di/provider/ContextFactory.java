/*
 * Supplies Context by passing the Application from its provider to AppModule.provideContext, which
 * returns that same Application object.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  public final Provider<Application> applicationProvider;

  public ContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static Factory<Context> create(Provider<Application> applicationProvider) {
    return new ContextFactory(applicationProvider);
  }

  @Override
  public Context get() {
    // Because the module returns its argument, a null result here can only come from a null
    // Application provider.
    return Preconditions.checkNotNull(AppModule.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
