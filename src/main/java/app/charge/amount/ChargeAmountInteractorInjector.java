/*
 * Dagger members injector that fills the interactor's data layer and config manager fields from
 * two providers. injectMembers asks each provider for a value on every call and assigns the data
 * layer first, then the config manager. The static inject methods let other generated code set one
 * field at a time without an injector instance.
 */
package app.charge.amount;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;

import sim.charge.data.DorraToInternetDataLayer;

import javax.inject.Provider;

public final class ChargeAmountInteractorInjector implements MembersInjector<ChargeAmountInteractor> {
    public final Provider<DorraToInternetDataLayer> dataLayerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;

    public ChargeAmountInteractorInjector(Provider<DorraToInternetDataLayer> provider, Provider<ConfigDataManager> provider2) {
        this.dataLayerProvider = provider;
        this.configDataManagerProvider = provider2;
    }

    public static MembersInjector<ChargeAmountInteractor> create(Provider<DorraToInternetDataLayer> provider, Provider<ConfigDataManager> provider2) {
        return new ChargeAmountInteractorInjector(provider, provider2);
    }

    /**
     * Assigns the field directly, so dataLayer must be reachable from this package and cannot be
     * final.
     */
    public static void injectDataLayer(ChargeAmountInteractor chargeAmountInteractor, DorraToInternetDataLayer dorraToInternetDataLayer) {
        chargeAmountInteractor.dataLayer = dorraToInternetDataLayer;
    }

    public static void injectTallanoConfigDataManager(ChargeAmountInteractor chargeAmountInteractor, ConfigDataManager configDataManager) {
        chargeAmountInteractor.configManager = configDataManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChargeAmountInteractor chargeAmountInteractor) {
        injectDataLayer(chargeAmountInteractor, this.dataLayerProvider.get());
        injectTallanoConfigDataManager(chargeAmountInteractor, this.configDataManagerProvider.get());
    }
}
