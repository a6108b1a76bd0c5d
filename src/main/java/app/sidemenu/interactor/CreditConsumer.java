/*
 * Turns each emitted credit response into one credit update on the interactor's presenter. It does
 * nothing when the presenter or the response is null, and it sends -1 instead of the real credit
 * in two wallet cases.
 */
package app.sidemenu.interactor;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;

import io.reactivex.functions.Consumer;

/**
 * consume credit of {@link SideMenuInteractor}
 */
public final class CreditConsumer implements Consumer<CreditResponse> {
    /** {@link BaseInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public CreditConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when next item emitted
     *
     * @param creditResponse {@link CreditResponse}
     */
    @Override
    public void accept(CreditResponse creditResponse) {
        if (interactor.getPresenter() != null && creditResponse != null) {
            // Default wallet 2 sends -1 only when ap credit is null; a wallet 2 response that has
            // ap credit set falls through to the real credit.
            if (creditResponse.getDefaultWallet() == 2 && creditResponse.getApCredit() == null) {
                interactor.getPresenter().onUpdateCredit(-1L);
            } else if (creditResponse.getDefaultWallet() == 3) {
                interactor.getPresenter().onUpdateCredit(-1L);
            } else {
                interactor.getPresenter().onUpdateCredit(creditResponse.getCredit());
            }
        }
    }
}
