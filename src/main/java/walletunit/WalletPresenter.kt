/*
 * Presenter of the wallet screen: it turns the interactor's loading, data and error results into
 * view calls and passes each click on to the interactor, which does the work.
 */
package walletunit

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.payment.impl.unit.paymentManagement.wallet.WalletView
import paymentmodel.PaymentCard
import app.galdeto.passenger.R
import text.UiText

internal class WalletPresenter : BasePresenter<WalletView, WalletInteractor>() {

    fun onLoading() {
        view?.showLoading()
    }

    fun onWalletReady(balance: Long, cards: List<PaymentCard>) {
        view?.hideLoading()
        view?.showWalletBalance(balance)
        // With no cards the section title is hidden, yet the empty list is still submitted.
        if (cards.isEmpty()) view?.hidePaymentCardTitle() else view?.showPaymentCardTitle()
        view?.submitPaymentCardList(cards)
    }

    fun onWalletError() {
        view?.showError()
    }

    fun onCardOptionError(message: String?) {
        // A null or empty message falls back to the built-in dialog error text.
        view?.showDialogOptionError(
            if (message.isNullOrEmpty()) UiText.Resource(R.string.payment_wallet_options_dialog_error) else UiText.Plain(message)
        )
    }

    fun onNavigationClicked() = interactor?.back()

    fun onTransactionsHistoryClicked() = interactor?.openTransactions()

    fun onRetryButtonClicked() = interactor?.load()

    fun onCardRechargeClicked() = interactor?.openBalyCard()

    fun onAddFundClicked() = interactor?.openAddFund()

    fun onPaymentCardClicked(card: PaymentCard) = interactor?.makeDefault(card)
}
