/*
 * Second step of the initial load started in onUnitCreated: switchMap hands each recent mobile
 * numbers result to apply, which stores the numbers on the interactor and starts the operators
 * request for the user's own cellphone.
 */
package zaltarex.select.interactor;

import charge.model.ChargeOperatorsResponse;
import charge.model.MobileNumbersModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MobileNumberOperatorsMapper implements Function<MobileNumbersModel, Observable<? extends ChargeOperatorsResponse>> {

    public final ZaltaRexPurchaseInteractor interactor;

    public MobileNumberOperatorsMapper(ZaltaRexPurchaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Observable<? extends ChargeOperatorsResponse> apply(MobileNumbersModel mobileNumbersModel) {
        // Stored before the operators arrive so that OperatorsLoadedConsumer can pass both lists
        // to the presenter together.
        interactor.mobileNumbers = mobileNumbersModel.getMobileNumbers();
        return interactor.dataLayer.getZaltaRexOperators(interactor.getUserCellphone());
    }
}
