/*
 * Loads the current ride's receipt and its online gateways, and starts an online payment for what
 * is left. load asks for both in turn inside the view model scope, keeps them in receipt and
 * providers, and hands them to the presenter. payOnline then posts the payable amount under the
 * ride's id for the gateway the presenter chose. Failures reach the presenter as a message to
 * show.
 */
package inride

import androidx.lifecycle.viewModelScope
import app.deeplink.NoInternetDialog
import app.galdeto.network.model.NetworkResult
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse
import cab.tallano.payment.api.data.model.paymentManagement.BalanceRequest
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import cab.tallano.payment.api.data.model.paymentManagement.ProviderType
import cab.tallano.payment.impl.data.network.PaymentApiService
import kotlinx.coroutines.launch
import payment.InRidePaymentRequest
import walletunit.PaymentApis
import walletunit.shownMessage

/**
 * Pays the current ride: its receipt (v2/passenger/ride/{id}/receipt) and the credit's gateways
 * (v2/passenger/balance); the rest of the fare is paid at a gateway (v2/passenger/finance/inride/payment)
 * or in cash to the driver.
 */
class InRidePaymentInteractor : BaseInteractor<InRidePaymentRouter, InRidePaymentPresenter>() {
    internal var api: PaymentApiService = PaymentApis.create()

    /**
     * Read from the app component on each use; null when no ride data manager or ride id is known.
     */
    private val rideId: String? get() = AppComponentFactory.getAppComponent()?.rideDataManager?.rideId

    var receipt: RideReceiptResponse? = null
        private set
    var providers: List<IpgProviderResponse> = emptyList()
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        load()
    }

    fun load() {
        presenter?.onLoading()
        viewModelScope.launch {
            val receiptResult = api.getRideReceipt(rideId)
            // Asked even when the receipt failed; its own failure does not stop the receipt from
            // showing.
            val balance = api.getBalance(BalanceRequest(BalanceRequest.Place.SIDE_MENU_TOPUP))
            when {
                receiptResult is NetworkResult.Failure -> presenter?.onPaymentError(receiptResult.error.shownMessage())
                receiptResult is NetworkResult.Success -> {
                    receipt = receiptResult.value
                    // Only gateways of type IPG are kept; a failed balance leaves the list empty,
                    // so the presenter offers only credit and cash.
                    providers = (balance as? NetworkResult.Success)?.value?.ipgProviders.orEmpty().filter { it.type == ProviderType.IPG }
                    presenter?.onReceiptReady(receiptResult.value, providers)
                    // The receipt is shown first, then the balance error, so the screen keeps the
                    // receipt while the error message appears.
                    if (balance is NetworkResult.Failure) presenter?.onPaymentError(balance.error.shownMessage())
                }
            }
        }
    }

    /** What is left of the fare, paid at the [provider]'s gateway page, which opens in the browser. */
    fun payOnline(provider: Int) {
        val id = rideId ?: return
        // Nothing is sent until load has stored a receipt.
        val amount = receipt?.payableAmount?.toLong() ?: return
        viewModelScope.launch {
            // The gateway id goes as a string; on success the pay loading ends before the
            // gateway's page opens outside the app.
            when (val result = api.postInRideOnlinePayment(InRidePaymentRequest(id, amount), provider.toString())) {
                is NetworkResult.Success -> {
                    presenter?.onPayFinished()
                    NoInternetDialog.openExternalLink(activity, result.value.redirectUrl)
                }
                is NetworkResult.Failure -> presenter?.onPaymentError(result.error.shownMessage())
            }
        }
    }

    fun close() {
        router?.navigateUp()
    }
}
