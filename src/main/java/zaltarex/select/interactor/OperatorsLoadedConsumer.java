package zaltarex.select.interactor;

import charge.model.ChargeOperatorsResponse;

import io.reactivex.functions.Consumer;

/**
 * Stores the loaded operators on the interactor and, when a presenter is attached, passes them to
 * the view.
 */
public final class OperatorsLoadedConsumer implements Consumer<ChargeOperatorsResponse> {

    public final ZaltaRexPurchaseInteractor interactor;

    public OperatorsLoadedConsumer(ZaltaRexPurchaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(ChargeOperatorsResponse chargeOperatorsResponse) {
        // The results are kept on the interactor before the presenter check, so a presenter that
        // attaches later can restore them without another request.
        interactor.operators = chargeOperatorsResponse.getOperators();
        interactor.packagePayment = chargeOperatorsResponse.getPackagePayment();
        // Check if the presenter is still attached to interactor.
        if (interactor.getPresenter() != null) {
            // Notify the view that the loading is done.
            interactor.getPresenter().onDataLoadingCompleted();
            // Call the presenter interface to initialize the view with the loaded data.
            interactor.getPresenter().onInitialDataLoaded(interactor.operators, interactor.packagePayment, interactor.mobileNumbers, interactor.getUserCellphone());
        }
    }
}
