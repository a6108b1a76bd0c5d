/*
 * Turns the reverse-OTP interactor's events into view calls: the code and waiting state, the
 * countdown text, the expiry fallback and errors. It also passes the view's clicks back to the
 * interactor. Copying the code to the clipboard is handled by the view alone.
 */
package reverseotp

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.authentication.units.reverseOtp.ReverseOtpView
import helpers.formatRetryCountdown
import text.UiText

internal class ReverseOtpPresenter : BasePresenter<ReverseOtpView, ReverseOtpInteractor>() {
    fun onCodeReceived(phoneNumber: String, code: String) {
        view?.initializeView(phoneNumber, code)
        view?.showWaitingState()
    }

    fun onTimerTick(remainingSeconds: Int) {
        // The interactor's timer calls this about once a second with the whole seconds left.
        // Integer division there drops any fraction of a second, so 2900 ms shows as 2.
        view?.updateTimer(formatRetryCountdown(remainingSeconds))
    }

    fun onCodeExpired() {
        view?.showFallbackState()
    }

    fun onNotReceived() {
        view?.showError(UiText.Resource(R.string.reverse_otp_not_received))
    }

    fun onError(message: String?) {
        // A null or blank server message shows the generic error string rather than empty text.
        view?.showError(if (message.isNullOrBlank()) UiText.Resource(R.string.error) else UiText.Plain(message))
    }

    fun onBackPressed() {
        interactor?.onBackPressed()
    }

    fun onEditPhoneClicked() {
        interactor?.editPhoneNumber()
    }

    fun onSendCodeClicked() {
        interactor?.sendCode()
    }

    fun onManualCheckClicked() {
        interactor?.checkNow()
    }

    fun onCodeClicked(code: String) {
        view?.copyToClipboard(code)
    }

    fun onReceiveOtpCallClicked() {
        interactor?.receiveOtpBySms()
    }
}
