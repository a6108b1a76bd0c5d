/*
 * Dagger members injector that sets MapInteractor's mapModule from a provider: injectMembers
 * fetches a module and assigns it through the static injectMapModule, which other generated code
 * can also call directly.
 */
package app.passenger.mapunit;

import app.map.AbstractMapModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects required fields into the {@link MapInteractor}.
 */
public final class MapInteractorMembersInjector implements MembersInjector<MapInteractor> {
    public final Provider<AbstractMapModule> mapModuleProvider;

    public MapInteractorMembersInjector(Provider<AbstractMapModule> mapModuleProvider) {
        this.mapModuleProvider = mapModuleProvider;
    }

    public static MembersInjector<MapInteractor> create(Provider<AbstractMapModule> mapModuleProvider) {
        return new MapInteractorMembersInjector(mapModuleProvider);
    }

    @Override
    public void injectMembers(MapInteractor instance) {
        // Asks the provider on every call, so whether instances share one module depends on how
        // the provider is scoped.
        injectMapModule(instance, this.mapModuleProvider.get());
    }

    public static void injectMapModule(MapInteractor instance, AbstractMapModule mapModule) {
        instance.mapModule = mapModule;
    }
}
