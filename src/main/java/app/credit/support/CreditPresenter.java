/*
 * Relays between the credit view and the interactor. Calls from the interactor become view
 * updates, and a failed load shows the empty state. Clicks from the view become interactor calls:
 * a transaction click opens its support sheet, and a support item click routes with that
 * transaction's reference.
 */
package app.credit.support;

import java.util.List;

import app.deeplink.ReportManagerHelper;
import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.Transaction;
import cab.tallano.passenger.units.credit.CreditView;

/** Shows the credit transactions and passes the screen's clicks on. */
public class CreditPresenter extends BasePresenter<CreditView, CreditInteractor> {
    public ReportManagerHelper reportManagerHelper;

    public void showLoading() {
        // Each method checks for a null view or interactor first, so a call that arrives while
        // either is absent is dropped rather than failing.
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void onDataRequestSucceed(List<Transaction> transactions) {
        if (getView() != null) {
            getView().showTransactions(transactions);
        }
    }

    public void onDataRequestFailed() {
        if (getView() != null) {
            getView().showEmptyState();
        }
    }

    public void onTransactionClicked(Transaction transaction) {
        if (getView() != null) {
            getView().showSupportBottomSheet(transaction);
        }
    }

    /**
     * Gets the reference from the support sheet and forwards it unchanged; the interactor puts it
     * in the route's Bundle.
     */
    public void onSupportItemClicked(String transactionReference) {
        if (getInteractor() != null) {
            getInteractor().routeToSupport(transactionReference);
        }
    }

    public void onBackPressed() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }
}
