/*
 * Sends the new passenger's name and email, stores the tokens the server grants, and restarts the
 * app at its launcher. The phone number and whether email is required come from the unit's
 * arguments. The presenter calls submit after its own checks and hears back through its loading,
 * error and recover callbacks. When the server says the email is another account's, the email is
 * kept so that recoverAccount can pass it to the router.
 */
package setupprofile

import androidx.lifecycle.viewModelScope
import app.core.account.UserAccountManager
import app.deeplink.AccountCreationHelper
import app.eventlog.NetworkTokenHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import authmodel.SignupProfileRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.authentication.units.setupProfile.SetupProfileController
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import kotlinx.coroutines.launch
import networkconfig.HeaderProvider

/**
 * A new number's profile: name and (optional or, as the server asked, mandatory) email go with
 * the temporary grant of the code screen; the account's tokens are stored and the app starts again.
 */
private const val EMAIL_OF_ANOTHER_ACCOUNT = 1001

internal class SetupProfileInteractor : BaseInteractor<SetupProfileRouter, SetupProfilePresenter>() {

    private val api: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    /**
     * Set only when the server reports the email as another account's, and null until then.
     */
    private var recoverEmail: String? = null
    /**
     * Empty when the arguments or the number are missing.
     */
    private val phoneNumber: String get() = arguments?.getString(SetupProfileController.ARGS_PHONE_NUMBER).orEmpty()

    /** Recovering the account of the email given, onto this number. */
    fun recoverAccount() {
        router?.navigateToRecover(recoverEmail, phoneNumber)
    }

    /**
     * False when the arguments lack the flag.
     */
    val emailMandatory: Boolean get() = arguments?.getBoolean(SetupProfileController.MANDATORY_EMAIL_KEY) == true

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Back presses then come to onBackPressed, which steps up the navigation.
        setShouldHandleBack(true)
        presenter?.onInitialize(emailMandatory)
    }

    override fun onBackPressed() {
        router?.navigateUp()
    }

    fun submit(name: String, email: String) {
        // Without an activity nothing is sent, as account creation and the restart both need one.
        val activity = activity ?: return
        presenter?.onLoading()
        viewModelScope.launch {
            // An email that is empty after trimming becomes null, so an optional email is left out
            // of the request.
            val request = SignupProfileRequest(name.trim(), email.trim().ifEmpty { null })
            val result = api.sendSignupProfileData(request, emptyMap())
            // Loading ends before the result is judged, so it is hidden on both branches.
            presenter?.onLoadingFinished()
            when (result) {
                is NetworkResult.Failure -> {
                    val server = result.error as? NetworkErrorException.ServerErrorException
                    // Only a server error whose status equals EMAIL_OF_ANOTHER_ACCOUNT opens the
                    // recover dialog. Any other failure shows its message, or the general error.
                    if (server?.errorModel?.status == EMAIL_OF_ANOTHER_ACCOUNT) {
                        recoverEmail = email.trim()
                        presenter?.onEmailOfAnotherAccount(phoneNumber)
                    } else {
                        presenter?.onServerError(result.error.message)
                    }
                }
                is NetworkResult.Success -> {
                    val grant = result.value
                    // A grant with no access token counts as not stored, and so does a false
                    // answer from createAccount. Both end in the general error and no restart.
                    val stored = grant.accessToken != null && AccountCreationHelper(UserAccountManager.Builder().with(activity.application).build())
                        .createAccount(activity, grant.email, grant.accessToken, grant.refreshToken, grant.expiresIn.toString())
                    if (!stored) {
                        presenter?.onServerError(null)
                        return@launch
                    }
                    (HeaderProvider.tokenAuthenticator as? NetworkTokenHelper)?.setTemp(false)
                    router?.navigateToSplash(activity)
                }
            }
        }
    }
}
