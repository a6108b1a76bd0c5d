/*
 * Turns the gift card screen's input and the interactor's results into view updates: edits gate
 * the apply button, a confirm starts redemption, and results swap the loading state for a success
 * message or an error.
 */
package balycard

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.payment.impl.unit.paymentManagement.balyCard.BalyCardView
import extensions.formatLong
import app.galdeto.passenger.R
import text.UiText

internal class BalyCardPresenter : BasePresenter<BalyCardView, BalyCardInteractor>() {

    /** An empty code can't be applied; any edit clears the last error. */
    fun onCardInputChanged(code: String) {
        view?.clearBalyCardError()
        view?.enableApplyCard(code.isNotBlank())
    }

    fun onConfirmButtonClicked(code: String) {
        // Blank codes, such as only spaces, stop here as well as at the disabled button.
        if (code.isBlank()) return
        interactor?.redeem(code)
    }

    fun onRedeemStarted() {
        view?.clearBalyCardError()
        view?.showLoading()
    }

    fun onRedeemed(amount: Long) {
        view?.hideLoading()
        view?.displayMessage(R.string.payment_baly_card_success, amount.formatLong())
    }

    fun onRedeemFailed(message: String?) {
        view?.hideLoading()
        // A null or empty message falls back to the generic gift card error string; otherwise the
        // server's text is shown as is.
        view?.showBalyCardError(
            if (message.isNullOrEmpty()) UiText.Resource(R.string.payment_baly_card_error) else UiText.Plain(message)
        )
    }

    fun onCloseClicked() = interactor?.close()
}
