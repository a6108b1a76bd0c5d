/*
 * Rx success callback for the history request that hands each response, null or empty included, to
 * the presenter's onRequestSuccess. The presenter reads the interactor's current page to decide
 * how to merge the rows.
 */
package internet.packagehistory;

import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer<ZaltaRexHistoryResponse> {
    public final PackageHistoryInteractor interactor;
    public final PackageHistoryPresenter presenter;

    public SuccessConsumer(PackageHistoryInteractor interactor, PackageHistoryPresenter presenter) {
        this.interactor = interactor;
        this.presenter = presenter;
    }

    @Override
    public final void accept(ZaltaRexHistoryResponse zaltaRexHistoryResponse) {
        if (zaltaRexHistoryResponse != null && zaltaRexHistoryResponse.getPayments() != null) {
            zaltaRexHistoryResponse.getPayments().isEmpty();
        }
        // Called even for a null response, since onRequestSuccess does its own null and empty
        // checks.
        presenter.onRequestSuccess(zaltaRexHistoryResponse);
    }
}
