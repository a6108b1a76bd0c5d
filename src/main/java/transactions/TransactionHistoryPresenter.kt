/*
 * Turns the history load into view states: loading hides the empty view, a result hides loading
 * and shows the support button plus either the list or the empty view, and an error hides loading
 * and shows a message. Back and support clicks go to the interactor.
 */
package transactions

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.passenger.data.models.Transaction
import cab.tallano.payment.impl.unit.paymentManagement.transactions.TransactionHistoryView
import app.galdeto.passenger.R
import text.UiText

internal class TransactionHistoryPresenter : BasePresenter<TransactionHistoryView, TransactionHistoryInteractor>() {

    fun onLoading() {
        view?.hideEmptyView()
        view?.showLoading()
    }

    fun onTransactionsReady(transactions: List<Transaction>) {
        view?.hideLoading()
        view?.showSupportButton()
        // The recycler and the empty view are always set as a pair, so only one shows after a
        // result whatever was visible before.
        if (transactions.isEmpty()) {
            view?.hideRecycler()
            view?.showEmptyView()
        } else {
            view?.hideEmptyView()
            view?.showRecycler()
            view?.setupRecyclerView(transactions)
        }
    }

    fun onError(message: String?) {
        view?.hideLoading()
        // A null or empty message falls back to the screen's own error text; the support button is
        // not shown on this path.
        view?.displayError(
            if (message.isNullOrEmpty()) UiText.Resource(R.string.payment_transactions_error) else UiText.Plain(message)
        )
    }

    fun onBackClicked() = interactor?.back()

    fun onSupportClicked() = interactor?.contactSupport()
}
