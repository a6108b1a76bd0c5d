/*
 * Top-up flow. On creation it loads the balance, keeps the top-up providers it lists and
 * preselects the default one. A top-up then branches on the selected provider's type. A
 * direct-debit provider first goes back to the presenter for confirmation, which comes back as
 * payDirectDebit. A gateway provider posts the payment and opens the returned redirect URL in the
 * browser. Every network call runs in viewModelScope and reports start, finish or failure to the
 * presenter.
 */
package addfund

import androidx.lifecycle.viewModelScope
import app.deeplink.NoInternetDialog
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import cab.tallano.payment.api.data.model.paymentManagement.ProviderType
import cab.tallano.payment.impl.data.network.PaymentApiService
import kotlinx.coroutines.launch
import payment.DirectDebitPaymentRequest
import payment.GatewayPaymentRequest
import walletunit.PaymentApis
import walletunit.shownMessage

/**
 * Tops up the credit: the top-up providers come with the balance (v2/passenger/balance); a
 * gateway provider pays on its page (v2/passenger/finance/online-payment), a linked card pays
 * directly (v2/passenger/online-payment-direct).
 */
class AddFundInteractor : BaseInteractor<AddFundRouter, AddFundPresenter>() {
    internal var api: PaymentApiService = PaymentApis.create()

    /**
     * Only this class sets it; it stays empty until the balance call succeeds.
     */
    var providers: List<IpgProviderResponse> = emptyList()
        private set
    /**
     * Settable from outside, as the presenter does when the user picks a provider in the dialog.
     */
    var selectedProvider: IpgProviderResponse? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        viewModelScope.launch {
            when (val result = api.getBalance(BalanceRequest(BalanceRequest.Place.SIDE_MENU_TOPUP))) {
                is NetworkResult.Success -> {
                    providers = result.value.ipgProviders
                    // For example, [A, B(default)] selects B, [A, B] with no default selects A,
                    // and an empty list selects null.
                    selectedProvider = providers.firstOrNull { it.isDefault } ?: providers.firstOrNull()
                    presenter?.onProviderSelected(selectedProvider)
                }
                is NetworkResult.Failure -> presenter?.onPaymentFailed(result.error.shownMessage())
            }
        }
    }

    /** A gateway's page opens in the browser; a card is asked about first. */
    fun topUp(amount: Long) {
        // With no provider selected, for instance because the balance failed, the tap does
        // nothing.
        val provider = selectedProvider ?: return
        if (provider.type == ProviderType.DIRECT_DEBIT) {
            presenter?.onDirectDebitConfirmNeeded(amount)
            return
        }
        presenter?.onPaymentStarted()
        viewModelScope.launch {
            val place = BalanceRequest.Place.SIDE_MENU_TOPUP.value
            // The provider's id is sent as its string form.
            when (val result = api.postOnlinePayment(GatewayPaymentRequest(amount, place), provider.provider.toString())) {
                is NetworkResult.Success -> {
                    val url = result.value.redirectUrl
                    presenter?.onPaymentFinished()
                    // Loading stops before the browser opens, and a missing or empty URL is shown
                    // as an error instead.
                    if (url.isNullOrEmpty()) presenter?.onEmptyGatewayUrl() else NoInternetDialog.openExternalLink(activity, url)
                }
                is NetworkResult.Failure -> presenter?.onPaymentFailed(result.error.shownMessage())
            }
        }
    }

    /** Pays [amount] from the selected card, then reads the balance it left. */
    fun payDirectDebit(amount: Long) {
        val provider = selectedProvider ?: return
        presenter?.onPaymentStarted()
        viewModelScope.launch {
            when (val result = api.postDirectDebitPayment(DirectDebitPaymentRequest(amount, provider.provider.toString()))) {
                is NetworkResult.Success -> {
                    // The balance is read under the direct-debit place. If it fails, the success
                    // dialog still shows, with a null balance.
                    val balance = api.getBalance(BalanceRequest(BalanceRequest.Place.DIRECT_DEBIT_TOPUP))
                    presenter?.onPaymentFinished()
                    presenter?.onDirectDebitPaid(amount, provider, (balance as? NetworkResult.Success)?.value?.balance)
                }
                is NetworkResult.Failure -> presenter?.onPaymentFailed(result.error.shownMessage())
            }
        }
    }

    fun close() {
        router?.navigateUp()
    }
}
