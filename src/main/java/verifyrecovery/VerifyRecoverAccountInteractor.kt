/*
 * Sends the emailed recovery code to the server and, on success, stores the returned tokens as the
 * device account and restarts the app at the launcher. The presenter calls verify; a verifying
 * flag drops calls made while a request is pending, and the answer is handled in a coroutine on
 * the view-model scope.
 */
package verifyrecovery

import androidx.lifecycle.viewModelScope
import app.core.account.UserAccountManager
import app.deeplink.AccountCreationHelper
import app.eventlog.NetworkTokenHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import authmodel.VerifyRecoverAccountRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.authentication.units.recover.verify.VerifyRecoverAccountController
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import kotlinx.coroutines.launch
import networkconfig.HeaderProvider

/** The code sent to the email: it moves the account onto the new number; its tokens are stored and the app starts again. */
internal class VerifyRecoverAccountInteractor : BaseInteractor<VerifyRecoverAccountRouter, VerifyRecoverAccountPresenter>() {

    /**
     * Created on first use, so no client is built unless verify runs.
     */
    private val api: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }
    private var verifying = false

    override fun onUnitCreated() {
        super.onUnitCreated()
        setShouldHandleBack(true)
        presenter?.onInitialize(arguments?.getString(VerifyRecoverAccountController.ARGS_EMAIL))
    }

    override fun onBackPressed() {
        router?.navigateUp()
    }

    fun verify(code: String) {
        // Nothing is sent without an activity, since storing the account and restarting both need
        // it.
        val activity = activity ?: return
        if (verifying) return
        verifying = true
        presenter?.onLoading()
        viewModelScope.launch {
            val result = api.verifyRecoverAccount(VerifyRecoverAccountRequest(code), emptyMap())
            // The flag is cleared as soon as any answer arrives, before it is handled, so a failed
            // code can be retried.
            verifying = false
            presenter?.onLoadingFinished()
            when (result) {
                is NetworkResult.Failure -> presenter?.onInvalidCode()
                is NetworkResult.Success -> {
                    val grant = result.value
                    // A null access token counts as a failed store, and createAccount is not
                    // called; expiresIn is passed as text.
                    val stored = grant.accessToken != null && AccountCreationHelper(UserAccountManager.Builder().with(activity.application).build())
                        .createAccount(activity, grant.email, grant.accessToken, grant.refreshToken, grant.expiresIn.toString())
                    if (!stored) {
                        presenter?.onLoginError()
                        return@launch
                    }
                    (HeaderProvider.tokenAuthenticator as? NetworkTokenHelper)?.setTemp(false)
                    router?.navigateToSplash(activity)
                }
            }
        }
    }
}
