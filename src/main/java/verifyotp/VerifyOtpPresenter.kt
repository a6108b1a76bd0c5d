/*
 * Presenter for the one-time-code screen: it turns timer, loading, result and error events into
 * view calls, and hands typed text and the back, resend and edit-number clicks to the interactor.
 * Every call goes through a nullable view or interactor, so it does nothing while none is
 * attached.
 */
package verifyotp

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.authentication.units.verifyOtp.VerifyOtpView
import helpers.formatRetryCountdown

internal class VerifyOtpPresenter : BasePresenter<VerifyOtpView, VerifyOtpInteractor>() {
    fun onInitialize(phoneNumber: String) {
        view?.smsMethodState(phoneNumber)
        view?.showKeyboard()
    }

    fun onTimerTick(remainingSeconds: Int) {
        // Shown on each tick, so the countdown text returns after onTimerFinished hides it.
        view?.showOtpTimeText()
        view?.timerUpdate(formatRetryCountdown(remainingSeconds))
    }

    /** The code may be asked for again, by SMS or by a call. */
    fun onTimerFinished() {
        view?.hideOtpTimeText()
        view?.visibleResendButton()
        view?.voiceMethodAvailable()
    }

    fun onOtpChanged(text: String) {
        // Clears the error highlight first, back to the neutral gray.
        view?.setOtpEditTextError(false, R.color.carbon_gray)
        interactor?.onOtpChanged(text)
    }

    fun onLoading() {
        view?.hideKeyboard()
        view?.showLoadingState()
    }

    fun onLoadingFinished() {
        view?.hideLoading()
    }

    fun onInvalidCode(message: String?) {
        view?.invalidOtpState(message)
    }

    fun onCodeSent() {
        view?.clearInput()
        view?.showSuccessMessage(R.string.verify_otp_code_sent)
    }

    fun onError(message: String?) {
        // Null, empty or blank text falls back to the general error: a message of only spaces
        // shows it.
        if (message.isNullOrBlank()) view?.showGeneralErrorMessage() else view?.showErrorMessage(message)
    }

    fun onBackClicked() {
        interactor?.onBackPressed()
    }

    fun onResendClicked(method: String) {
        interactor?.resend(method)
    }

    fun onEditPhoneClicked() {
        interactor?.editPhoneNumber()
    }
}
