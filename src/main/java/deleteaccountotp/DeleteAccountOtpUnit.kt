/*
 * Runs the code step of account deletion as interactor, presenter and router; the presenter
 * forwards view events and the interactor reports back through presenter methods. The code is
 * first checked locally for length and then by the server, whose status picks the expired, invalid
 * or error state. A confirmed code only opens a confirmation dialog; the deletion request goes out
 * when that dialog is confirmed.
 */
package deleteaccountotp

import accountsecurity.DeleteAccountArgs
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.cab.side.data.BalyNetworkSideApiService
import cab.snapp.cab.side.data.BalyNetworkSideApiServiceImp
import cab.snapp.cab.side.data.SideApiService
import cab.tallano.cab.side.units.setting.account_security.delete_account.otp.DeleteAccountOtpView
import deleteaccount.VerifyDeleteAccountRequest
import deleteaccountmodels.ConfirmDeleteAccountData
import kotlinx.coroutines.launch

/**
 * The code that confirms deleting the account: the code sent to the passenger's number is checked
 * by the server; once confirmed, the account is deleted and this device's account goes with it.
 */
internal class DeleteAccountOtpInteractor : BaseInteractor<DeleteAccountOtpRouter, DeleteAccountOtpPresenter>() {
    private val api: SideApiService by lazy {
        BalyNetworkSideApiServiceImp(BalyNetwork.create(BalyNetworkSideApiService::class.java))
    }
    /**
     * Starts empty and changes only through setCode, which the presenter calls when the text
     * differs.
     */
    var code = ""
        private set
    /**
     * Read once, on first use in onUnitCreated; an absent profile or number gives an empty string,
     * while a null app component makes !! throw.
     */
    val cellphone: String by lazy { AppComponentFactory.getAppComponent()!!.cabProfileDataManager.getProfileNew()?.cellphone.orEmpty() }

    override fun onUnitCreated() {
        // 120_000 ms gives the view a two-minute timer for the code.
        presenter?.onReady(cellphone, CODE_LIFETIME_MILLIS)
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun verifyCode() {
        // Codes shorter than four characters never reach the server: for "12", length 2 < 4, so
        // the view shows the invalid state; "1234" goes on.
        if (code.length < CODE_LENGTH) {
            presenter?.onCodeInvalid()
            return
        }
        presenter?.onRequestStarted()
        viewModelScope.launch {
            val result = api.verifyDeleteAccount(VerifyDeleteAccountRequest(code))
            presenter?.onRequestFinished()
            // Status 1021 shows the expired state and 1022 the invalid state; any other status, or
            // a failure that is not a server error and so has no status, shows a message.
            when (result) {
                is NetworkResult.Success -> presenter?.onCodeConfirmed(ConfirmDeleteAccountData(cellphone))
                is NetworkResult.Failure -> when (statusOf(result.error)) {
                    CODE_EXPIRED -> presenter?.onCodeExpired()
                    CODE_INVALID -> presenter?.onCodeInvalid()
                    else -> presenter?.onRequestFailed(messageOf(result.error))
                }
            }
        }
    }

    /** Asks for a new code (no code in the request). */
    fun generateCode() {
        presenter?.onRequestStarted()
        viewModelScope.launch {
            // A success restarts the step the same way onUnitCreated does: the number is shown
            // again, the error is cleared and a new two-minute timer starts.
            val result = api.verifyDeleteAccount(VerifyDeleteAccountRequest(null))
            presenter?.onRequestFinished()
            when (result) {
                is NetworkResult.Success -> presenter?.onReady(cellphone, CODE_LIFETIME_MILLIS)
                is NetworkResult.Failure -> presenter?.onRequestFailed(messageOf(result.error))
            }
        }
    }

    fun deleteAccount() {
        presenter?.onRequestStarted()
        viewModelScope.launch {
            val result = api.deleteAccount()
            presenter?.onRequestFinished()
            when (result) {
                is NetworkResult.Success -> {
                    // The local account is removed only after the server confirms the deletion,
                    // and before navigating.
                    AppComponentFactory.getAppComponent()!!.userAccountManager.removeAccount()
                    // A copy of the arguments, or an empty bundle when there are none, is handed
                    // to the result step.
                    router?.routeToResult(Bundle(arguments ?: Bundle()))
                }
                is NetworkResult.Failure -> presenter?.onRequestFailed(messageOf(result.error))
            }
        }
    }

    fun back() {
        router?.navigateUp()
    }

    private fun statusOf(error: NetworkErrorException): Int? = (error as? NetworkErrorException.ServerErrorException)?.errorModel?.status

    private fun messageOf(error: NetworkErrorException): String? = (error as? NetworkErrorException.ServerErrorException)?.msgError

    companion object {
        const val CODE_LENGTH = 4
        const val CODE_LIFETIME_MILLIS = 120_000L
        const val CODE_EXPIRED = 1021
        const val CODE_INVALID = 1022
    }
}

internal class DeleteAccountOtpPresenter : BasePresenter<DeleteAccountOtpView, DeleteAccountOtpInteractor>() {
    fun onReady(cellphone: String, lifetime: Long) {
        view?.initView(cellphone)
        view?.removeOtpErrorState()
        view?.initActiveOtpState(lifetime)
    }

    /** A new code clears the error of the last one (marking the field as wrong tells it again). */
    fun onOtpCodeChanged(code: String) {
        val interactor = interactor ?: return
        // Repeated text is ignored, so the error state stays: with "1234" stored, "1234" again
        // does nothing, while "1235" clears the error and is stored.
        if (interactor.code == code) return
        view?.removeOtpErrorState()
        interactor.setCode(code)
    }

    fun onNextClicked() {
        interactor?.verifyCode()
    }

    fun onGenerateOtpClicked() {
        interactor?.generateCode()
    }

    fun onOtpTimerFinish() {
        // Running out of time gives the same expired state as server status 1021.
        view?.initExpireOtpState()
    }

    fun onRequestStarted() {
        view?.showLoading()
    }

    fun onRequestFinished() {
        view?.hideLoading()
    }

    fun onCodeConfirmed(data: ConfirmDeleteAccountData) {
        view?.showConfirmDeleteAccountDialog(data)
    }

    fun onConfirmDeleteAccountClicked() {
        interactor?.deleteAccount()
    }

    fun onCodeInvalid() {
        view?.initOtpInvalidState()
    }

    fun onCodeExpired() {
        view?.initExpireOtpState()
    }

    fun onRequestFailed(message: String?) {
        // A null message, which is what non-server failures produce, falls back to the view's
        // general error.
        if (message == null) view?.showGeneralErrorMessage() else view?.showErrorMessage(message)
    }

    fun onBackClicked() {
        interactor?.back()
    }
}

internal class DeleteAccountOtpRouter : BaseRouter<DeleteAccountOtpInteractor>() {
    fun routeToResult(arguments: Bundle) =
        navigateTo(R.id.action_deleteAccountOtpController_to_deleteAccountResultController, arguments)
}
