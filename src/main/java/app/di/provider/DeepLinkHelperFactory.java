/*
 * Assembles DeepLinkManager from three handlers, ServicesDeepLinkHandler, MainDeepLinkHandler and
 * SuperAppDeepLinkHandler, by calling AppModule2.provideDeepLinkHelper on each get().
 * ServicesDeepLinkHandler is the type SuperAppDeepLinkDispatcherFactory produces. When that
 * factory backs dispatcherProvider, its inputs must be resolvable for this one to succeed.
 */
package app.di.provider;

import app.deeplink.dispatchers.MainDeepLinkHandler;
import app.deeplink.dispatchers.ServicesDeepLinkHandler;
import app.deeplink.dispatchers.SuperAppDeepLinkHandler;
import app.deeplink.DeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkHelperFactory implements Factory<DeepLinkManager> {
    public final AppModule2 module;

    /**
     * Typed to ServicesDeepLinkHandler, and it is the first argument.
     */
    public final Provider<ServicesDeepLinkHandler> dispatcherProvider;

    public final Provider<MainDeepLinkHandler> parserProvider;

    /**
     * Typed to SuperAppDeepLinkHandler, and it is the third argument.
     */
    public final Provider<SuperAppDeepLinkHandler> handlersProvider;

    public DeepLinkHelperFactory(
        AppModule2 module,
        Provider<ServicesDeepLinkHandler> dispatcherProvider,
        Provider<MainDeepLinkHandler> parserProvider,
        Provider<SuperAppDeepLinkHandler> handlersProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.parserProvider = parserProvider;
        this.handlersProvider = handlersProvider;
    }

    /**
     * Handlers resolve in the order services, main, super-app. A throwing Provider stops the later
     * ones and the module call, and a null DeepLinkManager becomes NullPointerException.
     */
    @Override
    public DeepLinkManager get() {
        return Preconditions.checkNotNull(
            module.provideDeepLinkHelper(dispatcherProvider.get(), parserProvider.get(), handlersProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeepLinkManager> create(AppModule2 module,
                                                  Provider<ServicesDeepLinkHandler> dispatcherProvider,
                                                  Provider<MainDeepLinkHandler> parserProvider,
                                                  Provider<SuperAppDeepLinkHandler> handlersProvider) {
        return new DeepLinkHelperFactory(module, dispatcherProvider, parserProvider, handlersProvider);
    }
}
