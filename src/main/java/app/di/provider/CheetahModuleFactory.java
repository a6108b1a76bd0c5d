/*
 * Supplies RideChatManager by passing the Application, NetworkModules and EventManager to
 * AppModule2.provideCheetahModule on each get(), and rejects a null result with
 * NullPointerException. create() and the constructor only store references.
 */
package app.di.provider;

import android.app.Application;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import app.chat.ui.RideChatManager;
import app.mqtt.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheetahModuleFactory implements Factory<RideChatManager> {
    public final AppModule2 module;

    public final Provider<Application> applicationProvider;

    public final Provider<NetworkModules> networkModulesProvider;

    /**
     * Typed to EventManager, and its value is the third argument to provideCheetahModule.
     */
    public final Provider<EventManager> settingsProvider;

    public CheetahModuleFactory(
        AppModule2 module,
        Provider<Application> applicationProvider,
        Provider<NetworkModules> networkModulesProvider,
        Provider<EventManager> settingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.networkModulesProvider = networkModulesProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Resolves Application, then NetworkModules, then EventManager, once per call. A Provider that
     * throws stops the call before the module is invoked.
     */
    @Override
    public RideChatManager get() {
        return Preconditions.checkNotNull(
            module.provideCheetahModule(applicationProvider.get(), networkModulesProvider.get(), settingsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new instance that wraps the given arguments, and no Provider is resolved here.
     */
    public static Factory<RideChatManager> create(AppModule2 module,
                                                  Provider<Application> applicationProvider,
                                                  Provider<NetworkModules> networkModulesProvider,
                                                  Provider<EventManager> settingsProvider) {
        return new CheetahModuleFactory(module, applicationProvider, networkModulesProvider, settingsProvider);
    }
}
