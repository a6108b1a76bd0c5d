/*
 * Dagger members injector that sets the interactor's public chargeDataLayer field from a provider.
 * It is used when the interactor is injected through the data-manager component.
 */
package sim.charge.history;

import dagger.MembersInjector;

import app.charge.data.ChargeService;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<DorraToHistoryInteractor> {

    public final Provider<ChargeService> chargeDataLayerProvider;

    public InteractorMembersInjector(Provider<ChargeService> chargeDataLayerProvider) {
        this.chargeDataLayerProvider = chargeDataLayerProvider;
    }

    public static MembersInjector<DorraToHistoryInteractor> create(Provider<ChargeService> chargeDataLayerProvider) {
        return new InteractorMembersInjector(chargeDataLayerProvider);
    }

    /**
     * Writes the field directly, which is why chargeDataLayer has to be public and non-final.
     */
    public static void injectChargeDataLayer(DorraToHistoryInteractor instance, ChargeService chargeDataLayer) {
        instance.chargeDataLayer = chargeDataLayer;
    }

    @Override
    public void injectMembers(DorraToHistoryInteractor instance) {
        // Asks the provider on each injection, so whether the instance is shared depends on the
        // provider's scope.
        injectChargeDataLayer(instance, chargeDataLayerProvider.get());
    }

}
