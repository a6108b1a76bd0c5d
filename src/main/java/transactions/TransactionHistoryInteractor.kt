/*
 * Loads the passenger's credit transaction history once, when the unit is created, and hands the
 * list, or the shown message of a failure, to the presenter; a null list counts as empty. Back and
 * support clicks are passed on to the router.
 */
package transactions

import androidx.lifecycle.viewModelScope
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.payment.impl.data.network.PaymentApiService
import kotlinx.coroutines.launch
import walletunit.PaymentApis
import walletunit.shownMessage

/** The passenger's credit transactions (v2/passenger/finance/history), with a way to support. */
internal class TransactionHistoryInteractor : BaseInteractor<TransactionHistoryRouter, TransactionHistoryPresenter>() {
    /**
     * Made by PaymentApis.create() by default; it is first used in onUnitCreated, so it can be
     * replaced before then.
     */
    internal var api: PaymentApiService = PaymentApis.create()

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onLoading()
        viewModelScope.launch {
            when (val result = api.getTransactionHistory()) {
                is NetworkResult.Success -> presenter?.onTransactionsReady(result.value.transactions.orEmpty())
                is NetworkResult.Failure -> presenter?.onError(result.error.shownMessage())
            }
        }
    }

    fun back() {
        router?.navigateUp()
    }

    fun contactSupport() {
        router?.routeToSupport()
    }
}
