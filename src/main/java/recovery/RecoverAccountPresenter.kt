package recovery

import android.util.Patterns
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.authentication.units.recover.RecoverAccountView

internal class RecoverAccountPresenter : BasePresenter<RecoverAccountView, RecoverAccountInteractor>() {
    private var email = ""

    /** The server asked for the recovery (the email of another account), else the passenger signs in by email. */
    fun onInitialize(email: String?, phoneNumber: String, requestedByServer: Boolean) {
        if (requestedByServer) view?.recoverState(email, phoneNumber) else view?.loginState(email, phoneNumber)
    }

    fun reportEmailChange(text: CharSequence) {
        email = text.toString()
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) view?.enableContinueBtn() else view?.disableContinueBtn()
    }

    fun requestVerifyRecoverAccount() {
        interactor?.recover(email)
    }

    fun requestBack() {
        interactor?.onBackPressed()
    }

    fun onLoading() {
        view?.showLoading()
    }

    fun onLoadingFinished() {
        view?.hideLoading()
    }

    fun onEmailNotRegistered() {
        view?.showEmailRegisteredDialog()
    }

    fun onError(message: String?) {
        if (message.isNullOrBlank()) view?.showGeneralError() else view?.showError(message)
    }
}
