/*
 * Turns the loaded receipt into three receipt lines and a list of payment methods, and keeps track
 * of which one is selected. onReceiptReady builds the list on each load, and onPaymentClicked
 * moves the selection. showState redraws both and tells the view whether the credit alone settles
 * the fare. onPayIconClick acts on the selection, and the interactor's result later ends the pay
 * loading or shows an error.
 */
package inride

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import cab.tallano.payment.impl.unit.inRide.InRidePaymentView
import model.PaymentMethodItem
import model.ReceiptItem
import app.galdeto.passenger.R
import text.UiText

/**
 * The ride's receipt and its ways to pay: the credit (picked when it covers the fare), each
 * gateway, and cash. The credit that covers the fare pays by itself; otherwise the pay button
 * pays the rest at the picked gateway (the first one for the credit) or, for cash, after asking.
 */
class InRidePaymentPresenter : BasePresenter<InRidePaymentView, InRidePaymentInteractor>() {
    private var methods: List<PaymentMethodItem> = emptyList()
    private var receiptItems: List<ReceiptItem> = emptyList()
    /**
     * The receipt's payable amount; zero means the credit covers the whole fare.
     */
    private var payable = 0L

    fun onLoading() {
        view?.showPaymentMethodsLoading()
    }

    fun onReceiptReady(receipt: RideReceiptResponse, providers: List<IpgProviderResponse>) {
        payable = receipt.payableAmount.toLong()
        receiptItems = listOf(
            ReceiptItem(UiText.Resource(R.string.payment_in_ride_ride_price), receipt.ridePrice.toLong()),
            ReceiptItem(UiText.Resource(R.string.payment_in_ride_credit), receipt.currentCredit.toLong()),
            ReceiptItem(UiText.Resource(R.string.payment_in_ride_payable), payable),
        )
        // Example of the starting selection: with payable 0 the credit is selected; with payable
        // 5000 and two gateways the first gateway is; with payable 5000 and no gateway, cash is.
        val credit = PaymentMethodItem(
            PaymentMethodItem.Type.CREDIT, UiText.Resource(R.string.payment_in_ride_method_credit),
            UiText.Plain(receipt.currentCredit.toLong().toString()), payable == 0L
        )
        val online = providers.mapIndexed { index, provider ->
            PaymentMethodItem(PaymentMethodItem.Type.ONLINE, UiText.Plain(provider.providerTitle), null, payable > 0L && index == 0, provider.provider)
        }
        val cash = PaymentMethodItem(
            PaymentMethodItem.Type.CASH, UiText.Resource(R.string.payment_in_ride_pay_in_cash), null,
            payable > 0L && online.isEmpty()
        )
        methods = listOf(credit) + online + cash
        showState()
    }

    private fun showState() {
        val selected = methods.firstOrNull { it.isSelected }
        // The flag is true only when the credit is selected and nothing is left to pay.
        view?.showPaymentState(methods, receiptItems, selected?.type == PaymentMethodItem.Type.CREDIT && payable == 0L)
    }

    fun onPaymentClicked(item: PaymentMethodItem) {
        // Items are compared by value, so the clicked item and any equal one become selected and
        // all others are cleared.
        methods = methods.map { it.copy(isSelected = it == item) }
        showState()
    }

    fun onPayIconClick() {
        val selected = methods.firstOrNull { it.isSelected } ?: return
        if (selected.type == PaymentMethodItem.Type.CASH) {
            view?.showCashPaymentConfirmDialog()
            return
        }
        // The credit has no provider, so choosing it while something is left pays at the first
        // gateway; with no gateway at all the generic error shows.
        val provider = selected.provider ?: methods.firstOrNull { it.type == PaymentMethodItem.Type.ONLINE }?.provider
        if (provider == null) {
            onPaymentError(null)
            return
        }
        view?.showPayLoading()
        interactor?.payOnline(provider)
    }

    fun onPayFinished() {
        view?.hidePayLoading()
    }

    /** Cash goes to the driver: nothing is left to do here. */
    fun onPayCash() {
        interactor?.close()
    }

    fun onPaymentError(message: String?) {
        view?.hidePaymentMethodsLoading()
        view?.hidePayLoading()
        // A null or empty message falls back to the generic in-ride payment error.
        view?.showErrorMessage(if (message.isNullOrEmpty()) UiText.Resource(R.string.payment_in_ride_error) else UiText.Plain(message))
    }

    fun onBackClicked() {
        interactor?.close()
    }
}
