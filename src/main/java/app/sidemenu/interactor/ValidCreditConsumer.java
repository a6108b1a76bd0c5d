package app.sidemenu.interactor;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

import io.reactivex.functions.Consumer;

/**
 * consume credit of {@link SideMenuInteractor}, updating only for a valid wallet
 */
public final class ValidCreditConsumer implements Consumer<CreditResponse> {
    /** {@link BaseInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public ValidCreditConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when next item emitted
     *
     * @param creditResponse {@link CreditResponse}
     */
    @Override
    public void accept(CreditResponse creditResponse) {
        // These are the same wallet cases as in CreditConsumer, but here they send no update at
        // all rather than -1. A null response or missing presenter is skipped too.
        if (interactor.getPresenter() != null && creditResponse != null
                && (creditResponse.getDefaultWallet() != 2 || creditResponse.getApCredit() != null)
                && (creditResponse.getDefaultWallet() != 3)) {
            interactor.getPresenter().onUpdateCredit(creditResponse.getCredit());
        }
    }
}
