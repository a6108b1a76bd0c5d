package loginbypasskey

import app.galdeto.network.model.NetworkErrorException
import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.passenger.passkey.impl.units.loginByPasskey.LoginByPasskeyView

/** Shows the login-by-passkey unit's state and hands its clicks to the interactor. */
internal class LoginByPasskeyPresenter : BasePresenter<LoginByPasskeyView, LoginByPasskeyInteractor>() {

    fun onInitialize(phoneNumber: String) {
        view?.initViews(phoneNumber)
    }

    fun onLoginByPasskeyClicked() {
        interactor?.loginByPasskey()
    }

    fun onLoginByOtpClicked() {
        interactor?.loginByOtp()
    }

    fun onEditPhoneNumberClicked() {
        interactor?.editPhoneNumber()
    }

    fun onOtpLoading(isLoading: Boolean) {
        view?.loginOtpLoading(isLoading)
    }

    /** 429 is too many code requests (the server's message if it gave one); any other failure the general error. */
    fun onOtpError(error: NetworkErrorException) {
        val server = error as? NetworkErrorException.ServerErrorException
        if (server?.errorCode == 429) view?.showErrorTooManyRequest(server.msgError) else view?.showGeneralError()
    }

    fun onLoading(isLoading: Boolean) {
        view?.loading(isLoading)
    }

    /** The device could not answer with a passkey (none on it, or no screen lock). */
    fun onDeviceError() {
        view?.deviceNotSecureError()
    }

    /** 429 is the rate limit; any other failure the general error. */
    fun onError(error: NetworkErrorException?) {
        val code = (error as? NetworkErrorException.ServerErrorException)?.errorCode
        if (code == 429) view?.showRateLimitError() else view?.showGeneralError()
    }
}
