/*
 * Takes a gift card code from the presenter, sends it to the payment API inside the interactor's
 * view model scope, and reports the outcome back. The presenter is told before the request starts,
 * then once with either the credited amount or the failure's message.
 */
package balycard

import androidx.lifecycle.viewModelScope
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.core.data.model.requests.VoucherRequest
import cab.tallano.payment.impl.data.network.PaymentApiService
import kotlinx.coroutines.launch
import walletunit.PaymentApis
import walletunit.shownMessage

/** Redeems a gift card code into the passenger's credit (PUT v2/passenger/finance/voucher). */
internal class BalyCardInteractor : BaseInteractor<BalyCardRouter, BalyCardPresenter>() {
    /**
     * Replaceable, so another PaymentApiService can be put in before redeem runs.
     */
    internal var api: PaymentApiService = PaymentApis.create()

    fun redeem(code: String) {
        presenter?.onRedeemStarted()
        viewModelScope.launch {
            // Surrounding whitespace is trimmed before sending, so " AB12 " goes out as "AB12".
            when (val result = api.putBalyCardPayment(VoucherRequest(code.trim()))) {
                is NetworkResult.Success -> presenter?.onRedeemed(result.value.amount)
                is NetworkResult.Failure -> presenter?.onRedeemFailed(result.error.shownMessage())
            }
        }
    }

    fun close() {
        router?.navigateUp()
    }
}
