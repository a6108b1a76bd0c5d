/*
 * Injects a ConfigDataManager into OverTheMapEmptyInteractor's public field, taking a value from
 * the provider on every injectMembers call. The static create factory builds an injector from a
 * provider. The static setter assigns the field directly without needing an injector instance.
 */
package app.unit.overthemapempty;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;

import javax.inject.Provider;

public final class OverTheMapEmptyInteractor_MembersInjector implements MembersInjector<OverTheMapEmptyInteractor> {
    public final Provider<ConfigDataManager> configDataManagerProvider;

    public OverTheMapEmptyInteractor_MembersInjector(Provider<ConfigDataManager> provider) {
        this.configDataManagerProvider = provider;
    }

    public static MembersInjector<OverTheMapEmptyInteractor> create(Provider<ConfigDataManager> provider) {
        return new OverTheMapEmptyInteractor_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OverTheMapEmptyInteractor instance) {
        // Provider.get() is called on each injection, so any sharing of instances is decided by
        // the provider.
        injectTallanoConfigDataManager(instance, this.configDataManagerProvider.get());
    }

    public static void injectTallanoConfigDataManager(OverTheMapEmptyInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }
}
