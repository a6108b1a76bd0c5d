/*
 * Completes a Pro purchase after the gateway. fetchResult reads the order id and reference from
 * the arguments, emits Loading, calls the callback API and maps the result to a UI state for the
 * presenter. A server answer becomes Success or Content, built from strings of the attached
 * activity. A failure becomes ConnectionError or ServerError. The outcome is remembered so that
 * onAction can pick between the Pro home and going back.
 */
package paymentresult

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiService
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiServiceImp
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import paymentresultmodel.PaymentResultData
import paymentresultmodel.PaymentResultUiState
import paymentresultrouting.PaymentResultRouter
import resources.R

/**
 * The end of a Pro payment at the gateway: the order and the gateway's reference (the screen's
 * arguments) go to pro/v1/purchase/callback, which tells whether the order became a subscription.
 * A paid order's button opens the Pro home; an unpaid one's goes back to try again.
 */
class PaymentResultInteractor : BaseInteractor<PaymentResultRouter, PaymentResultPresenter>() {
    /**
     * A var, so another TallanoProApiService can be set before onUnitCreated makes the first call.
     */
    internal var api: TallanoProApiService =
        BalyNetworkTallanoProApiServiceImp(BalyNetwork.create(BalyNetworkTallanoProApiService::class.java))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Remembers the last server answer; it stays false after a failed call, so onAction then goes
     * back.
     */
    private var successful = false

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetchResult()
    }

    fun fetchResult() {
        val args = arguments
        // Missing arguments become empty strings and are still sent.
        val orderId = args?.getString(ORDER_ID).orEmpty()
        val reference = args?.getString(TRANSACTION_REF).orEmpty()
        // Loading is shown before each call, retries included.
        presenter?.onState(PaymentResultUiState.Loading)
        scope.launch {
            val state = when (val result = api.complete(orderId, reference, APP_TYPE)) {
                is NetworkResult.Success -> {
                    successful = result.value.isSuccessful
                    // Without an attached activity the texts cannot be read, so no state is sent
                    // and the screen keeps showing Loading.
                    val context = activity ?: return@launch
                    if (successful) {
                        PaymentResultUiState.Success(PaymentResultData(context.getString(R.string.pro_payment_success_title),
                            context.getString(R.string.pro_payment_success_description), SUCCESS, R.string.pro_payment_success_cta))
                    } else {
                        PaymentResultUiState.Content(PaymentResultData(context.getString(R.string.pro_payment_failed_title),
                            context.getString(R.string.pro_payment_failed_description), FAILED, R.string.pro_retry))
                    }
                }
                is NetworkResult.Failure ->
                    if (result.error is NetworkErrorException.ConnectionErrorException) PaymentResultUiState.ConnectionError
                    else PaymentResultUiState.ServerError
            }
            presenter?.onState(state)
        }
    }

    fun onAction() {
        // A successful purchase opens the Pro home; otherwise the user goes back to try paying
        // again.
        if (successful) router?.routeToProHome() else router?.navigateUp()
    }

    fun close() {
        router?.navigateUp()
    }

    override fun onCleared() {
        // Cancelling stops a pending call, so no state reaches the presenter after the unit is
        // cleared.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Argument keys that the opener of this screen must fill in.
         */
        const val ORDER_ID = "order_id"
        const val TRANSACTION_REF = "transaction_ref"
        private const val APP_TYPE = "android"
        private const val SUCCESS = "payment_success"
        private const val FAILED = "payment_failed"
    }
}
