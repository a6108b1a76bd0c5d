/*
 * Relays the top-up screen's actions to AddFundInteractor and turns its results into view updates.
 * Pay-button loading starts on payment start and stops on finish or failure. A direct-debit top-up
 * goes through a confirmation dialog before the interactor pays. The success dialog's button and
 * back both close the screen.
 */
package addfund

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.payment.api.data.model.paymentManagement.IpgProviderResponse
import cab.tallano.payment.impl.unit.paymentManagement.addFund.AddFundView
import app.galdeto.passenger.R
import text.UiText

class AddFundPresenter : BasePresenter<AddFundView, AddFundInteractor>() {

    fun onProviderSelected(provider: IpgProviderResponse?) {
        view?.showSelectedProvider(provider)
    }

    fun onSwitchTopUpMethodClicked() {
        // Shows the dialog even when the provider list is empty; it is skipped only when the
        // interactor is gone.
        interactor?.providers?.let { view?.showSwitchPaymentMethodDialog(it) }
    }

    fun onSelectedTopUpPaymentMethod(provider: IpgProviderResponse) {
        // The interactor's selection is updated first, so the next top-up uses this provider.
        interactor?.selectedProvider = provider
        view?.showSelectedProvider(provider)
    }

    fun onTopUpClicked(amount: Long) {
        interactor?.topUp(amount)
    }

    fun onDirectDebitConfirmNeeded(amount: Long) {
        view?.showConfirmDirectDebitTopUpDialog(amount)
    }

    fun onConfirmClicked(amount: Long) {
        interactor?.payDirectDebit(amount)
    }

    fun onPaymentStarted() {
        view?.startPayButtonLoading()
    }

    fun onPaymentFinished() {
        view?.stopPayButtonLoading()
    }

    fun onDirectDebitPaid(amount: Long, provider: IpgProviderResponse, balance: Long?) {
        view?.showDirectDebitSuccessDialog(amount, provider.providerTitle, provider.icon, balance)
    }

    fun onEmptyGatewayUrl() {
        view?.showEmptyDirectUrlError()
    }

    fun onPaymentFailed(message: String?) {
        // Loading is stopped here too, because failures do not pass through onPaymentFinished.
        view?.stopPayButtonLoading()
        // A null or empty message falls back to the generic gateway error string.
        view?.showPaymentError(if (message.isNullOrEmpty()) UiText.Resource(R.string.payment_error_on_gateway_payment) else UiText.Plain(message))
    }

    fun onSuccessDialogOkayButtonClicked() {
        interactor?.close()
    }

    fun onBackClicked() {
        interactor?.close()
    }
}
