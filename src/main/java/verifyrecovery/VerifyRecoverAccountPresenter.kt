/*
 * Presenter for the recovery-code screen: shows the email, sends only full codes, locks the code
 * field while a check runs and shows the two error states.
 */
package verifyrecovery

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.authentication.units.recover.verify.VerifyRecoverAccountView

internal class VerifyRecoverAccountPresenter : BasePresenter<VerifyRecoverAccountView, VerifyRecoverAccountInteractor>() {
    fun onInitialize(email: String?) {
        view?.setEmail(email)
    }

    /** A full code (six digits) is checked. */
    fun requestValidateOtpCode(code: String) {
        view?.hideOtpError()
        // Every edit clears the error, but only a code of exactly six characters is sent: five or
        // seven are not.
        if (code.length == CODE_LENGTH) interactor?.verify(code)
    }

    fun requestBack() {
        interactor?.onBackPressed()
    }

    fun onLoading() {
        view?.disableCodeEditText()
    }

    fun onLoadingFinished() {
        view?.enableCodeEditText()
    }

    fun onInvalidCode() {
        view?.showInvalidCodeError()
    }

    fun onLoginError() {
        view?.loginError()
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
