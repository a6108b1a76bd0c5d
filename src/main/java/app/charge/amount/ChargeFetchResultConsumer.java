package app.charge.amount;

import charge.model.ChargePackagesModel;

/**
 * Stores the fetched charge packages on the interactor. Any other result type fails the cast.
 */
public final class ChargeFetchResultConsumer implements io.reactivex.functions.Consumer {
    public final ChargeAmountInteractor interactor;

    public ChargeFetchResultConsumer(ChargeAmountInteractor chargeAmountInteractor) {
        this.interactor = chargeAmountInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChargeAmountInteractor interactor = this.interactor;
        // Keep the fetched packages on the interactor, then let it handle them.
        interactor.chargePackagesModel = (ChargePackagesModel) obj;
        interactor.onChargePackagesFetched();
    }
}
