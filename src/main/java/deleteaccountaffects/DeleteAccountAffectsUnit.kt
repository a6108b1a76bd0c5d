/*
 * Splits the affects step into interactor, presenter and router: the presenter forwards clicks to
 * the interactor, the interactor makes the network call and navigates through the router, and
 * results reach the view through presenter methods. Loading is shown before the request and hidden
 * as soon as it returns, before the result is checked.
 */
package deleteaccountaffects

import accountsecurity.DeleteAccountArgs
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.cab.side.data.BalyNetworkSideApiService
import cab.snapp.cab.side.data.BalyNetworkSideApiServiceImp
import cab.snapp.cab.side.data.SideApiService
import cab.tallano.cab.side.units.setting.account_security.delete_account.delete_account_affects.DeleteAccountAffectsView
import deleteaccount.VerifyDeleteAccountRequest
import kotlinx.coroutines.launch
import model.DeleteAccountImpact

/**
 * What deleting the account costs; going on asks the server for the code that confirms it (sent
 * to the passenger's number), then the code screen opens.
 */
internal class DeleteAccountAffectsInteractor : BaseInteractor<DeleteAccountAffectsRouter, DeleteAccountAffectsPresenter>() {
    /**
     * Built on first use, which is the first time a code is requested.
     */
    private val api: SideApiService by lazy {
        BalyNetworkSideApiServiceImp(BalyNetwork.create(BalyNetworkSideApiService::class.java))
    }

    override fun onUnitCreated() {
        // Missing arguments or a missing affects list give a null list; the first value passed to
        // DeleteAccountImpact is always null here.
        presenter?.onImpactReady(DeleteAccountImpact(null, arguments?.getStringArrayList(DeleteAccountArgs.AFFECTS)))
    }

    fun requestCode() {
        presenter?.onRequestStarted()
        // viewModelScope cancels the call when this ViewModel is cleared, so no result arrives
        // after the step is gone.
        viewModelScope.launch {
            val result = api.verifyDeleteAccount(VerifyDeleteAccountRequest(null))
            presenter?.onRequestFinished()
            // Only a server error carries a message; any other failure passes null to the view.
            when (result) {
                is NetworkResult.Success -> router?.routeToOtp(arguments)
                is NetworkResult.Failure -> presenter?.onRequestFailed((result.error as? NetworkErrorException.ServerErrorException)?.msgError)
            }
        }
    }

    fun back() {
        router?.navigateUp()
    }

    /** Keeps the account: back to account security. */
    fun cancel() {
        // With inclusive false, every destination above account security is popped and that
        // destination itself stays.
        router?.navigationController?.popBackStack(R.id.accountSecurityController, false)
    }
}

internal class DeleteAccountAffectsPresenter : BasePresenter<DeleteAccountAffectsView, DeleteAccountAffectsInteractor>() {
    fun onImpactReady(impact: DeleteAccountImpact) {
        view?.initData(impact)
    }

    fun onDeleteAccountClicked() {
        interactor?.requestCode()
    }

    fun onRequestStarted() {
        view?.showDeleteAccountLoading()
    }

    fun onRequestFinished() {
        view?.hideDeleteAccountLoading()
    }

    fun onRequestFailed(message: String?) {
        view?.showErrorMessage(message)
    }

    fun onCancelClicked() {
        interactor?.cancel()
    }

    fun onBackClicked() {
        interactor?.back()
    }

    /** The list shows every affect already. */
    fun onMoreItemClicked() = Unit
}

internal class DeleteAccountAffectsRouter : BaseRouter<DeleteAccountAffectsInteractor>() {
    /**
     * Passes on the bundle this step was opened with, so the code step gets the same values.
     */
    fun routeToOtp(arguments: android.os.Bundle?) =
        navigateTo(R.id.action_deleteAccountAffectsController_to_deleteAccountOtpController, arguments)
}
