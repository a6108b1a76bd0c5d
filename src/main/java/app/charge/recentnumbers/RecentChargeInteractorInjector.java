/*
 * Dagger members injector that sets the recent-charge interactor's data layer field from a
 * provider. It takes a new value from the provider each time injectMembers runs. The static create
 * and inject methods let callers build the injector or set the field without holding an instance.
 */
package app.charge.recentnumbers;

import dagger.MembersInjector;

import sim.charge.data.DorraToInternetDataLayer;

import javax.inject.Provider;

public final class RecentChargeInteractorInjector implements MembersInjector<RecentChargeInteractor> {
    public final Provider<DorraToInternetDataLayer> dataLayerProvider;

    public RecentChargeInteractorInjector(Provider<DorraToInternetDataLayer> provider) {
        this.dataLayerProvider = provider;
    }

    public static MembersInjector<RecentChargeInteractor> create(Provider<DorraToInternetDataLayer> provider) {
        return new RecentChargeInteractorInjector(provider);
    }

    public static void injectTallanoDataLayer(RecentChargeInteractor recentChargeInteractor, DorraToInternetDataLayer dorraToInternetDataLayer) {
        recentChargeInteractor.dataLayer = dorraToInternetDataLayer;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RecentChargeInteractor recentChargeInteractor) {
        injectTallanoDataLayer(recentChargeInteractor, this.dataLayerProvider.get());
    }
}
