/*
 * Loads the wallet screen's balance and cards and makes a tapped card the default. load runs on
 * creation, on retry, and after a default change succeeds; it asks for the balance and then the
 * cards, and passes both on only when both calls succeed.
 */
package walletunit

import androidx.lifecycle.viewModelScope
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest
import cab.tallano.payment.impl.data.network.PaymentApiService
import kotlinx.coroutines.launch
import paymentmodel.PaymentCard

/**
 * The wallet: the passenger's balance (v2/passenger/balance) and cards (v1/passenger/cards); a
 * tapped card becomes the default one.
 */
internal class WalletInteractor : BaseInteractor<WalletRouter, WalletPresenter>() {
    /**
     * Settable within the module; calls made after a change use the new service.
     */
    internal var api: PaymentApiService = PaymentApis.create()

    override fun onUnitCreated() {
        super.onUnitCreated()
        load()
    }

    fun load() {
        presenter?.onLoading()
        viewModelScope.launch {
            val balance = api.getBalance(BalanceRequest(BalanceRequest.Place.SIDE_MENU_TOPUP))
            val cards = api.getCards()
            // One failure is enough for the error: a good balance with failed cards shows no
            // balance.
            if (balance is NetworkResult.Success && cards is NetworkResult.Success) {
                presenter?.onWalletReady(balance.value.balance, cards.value.map { it.toPaymentCard() })
            } else {
                presenter?.onWalletError()
            }
        }
    }

    fun makeDefault(card: PaymentCard) {
        // A card that is already the default sends no request.
        if (card.isDefault) return
        viewModelScope.launch {
            when (val result = api.setPaymentMethodDefault(card.id)) {
                is NetworkResult.Success -> load()
                is NetworkResult.Failure -> presenter?.onCardOptionError(result.error.shownMessage())
            }
        }
    }

    fun back() {
        router?.navigateUp()
    }

    fun openTransactions() {
        router?.routeToTransactions()
    }

    fun openBalyCard() {
        router?.routeToBalyCard()
    }

    fun openAddFund() {
        router?.routeToAddFund()
    }
}
