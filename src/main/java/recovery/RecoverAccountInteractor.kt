package recovery

import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import authmodel.RecoverAccountRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.authentication.units.recover.RecoverAccountController
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import kotlinx.coroutines.launch

/** Recovering the account of an email onto the new number (with its temporary grant): a code goes to the email. */
internal class RecoverAccountInteractor : BaseInteractor<RecoverAccountRouter, RecoverAccountPresenter>() {

    private val api: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    val phoneNumber: String get() = arguments?.getString(RecoverAccountController.ARGS_PHONE_NUMBER).orEmpty()
    val email: String? get() = arguments?.getString(RecoverAccountController.ARGS_EMAIL)

    override fun onUnitCreated() {
        super.onUnitCreated()
        setShouldHandleBack(true)
        presenter?.onInitialize(email, phoneNumber, arguments?.getBoolean(RecoverAccountController.ARGS_IS_RECOVER_REQUESTED_BY_SERVER) == true)
    }

    override fun onBackPressed() {
        router?.navigateUp()
    }

    fun recover(email: String) {
        presenter?.onLoading()
        viewModelScope.launch {
            val result = api.recoverAccount(RecoverAccountRequest(email.trim()), emptyMap())
            presenter?.onLoadingFinished()
            when (result) {
                is NetworkResult.Success -> router?.navigateToVerify(email.trim(), phoneNumber)
                is NetworkResult.Failure -> {
                    val server = result.error as? NetworkErrorException.ServerErrorException
                    if (server?.errorModel?.status == NO_ACCOUNT) presenter?.onEmailNotRegistered() else presenter?.onError(result.error.message)
                }
            }
        }
    }

    private companion object {
        const val NO_ACCOUNT = 1012
    }
}
