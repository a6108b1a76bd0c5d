/*
 * Builds the deep-link handler through the held AppModule2 instance, fetching a Context and three
 * data managers from providers on each get() and passing them in field order.
 */
package app.di.provider;

import android.content.Context;

import app.data.managers.TallanoConfigDataManager;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.dispatchers.SuperAppDeepLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SuperAppDeepLinkHandler from a Context and three managers. The router provider yields
 * HomeContentManager, the parser provider TallanoRideDataManager and the handler provider
 * TallanoConfigDataManager.
 */
public final class SuperAppUniversalDeeplinkDispatcherFactory implements Factory<SuperAppDeepLinkHandler> {
  /**
   * Module instance whose provideSuperAppUniversalDeeplinkDispatcher builds the handler.
   */
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  public final Provider<HomeContentManager> deeplinkRouterProvider;

  public final Provider<TallanoRideDataManager> deeplinkParserProvider;

  public final Provider<TallanoConfigDataManager> deeplinkHandlerProvider;

  public SuperAppUniversalDeeplinkDispatcherFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<HomeContentManager> deeplinkRouterProvider,
      Provider<TallanoRideDataManager> deeplinkParserProvider,
      Provider<TallanoConfigDataManager> deeplinkHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deeplinkRouterProvider = deeplinkRouterProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  public static Factory<SuperAppDeepLinkHandler> create(AppModule2 module,
      Provider<Context> contextProvider, Provider<HomeContentManager> deeplinkRouterProvider,
      Provider<TallanoRideDataManager> deeplinkParserProvider,
      Provider<TallanoConfigDataManager> deeplinkHandlerProvider) {
    // The argument order matches the constructor; the three manager providers have distinct types,
    // so a swap would not compile.
    return new SuperAppUniversalDeeplinkDispatcherFactory(module, contextProvider, deeplinkRouterProvider, deeplinkParserProvider, deeplinkHandlerProvider);
  }

  @Override
  public SuperAppDeepLinkHandler get() {
    // Arguments are evaluated left to right, so the Context provider runs first, then the
    // HomeContentManager, TallanoRideDataManager and TallanoConfigDataManager providers; a null
    // handler throws with this message.
    return Preconditions.checkNotNull(module.provideSuperAppUniversalDeeplinkDispatcher(contextProvider.get(), deeplinkRouterProvider.get(), deeplinkParserProvider.get(), deeplinkHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
