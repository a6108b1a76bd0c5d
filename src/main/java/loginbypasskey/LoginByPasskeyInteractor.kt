package loginbypasskey

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.viewModelScope
import app.core.account.UserAccountManager
import app.deeplink.AccountCreationHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.passkey.impl.data.datalayer.BalyNetworkPasskeyApiService
import cab.snapp.passenger.passkey.impl.data.datalayer.BalyNetworkPasskeyApiServiceImp
import cab.snapp.passenger.passkey.impl.data.datalayer.PasskeyApiService
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import models.LoginInitRequest
import authmodel.MutOtpRequest
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import models.LoginVerifyRequest

/**
 * Logs in the account on the phone number (the host's link `cellphone` parameter, or the unit's
 * arguments) with a passkey: the server's challenge goes to the platform's credential manager, and
 * the server checks its answer and grants the tokens, which are stored as the account before the
 * app starts again. "Log in by code" goes to the sign-up host instead.
 */
internal class LoginByPasskeyInteractor : BaseInteractor<LoginByPasskeyRouter, LoginByPasskeyPresenter>() {

    private val api: PasskeyApiService by lazy {
        BalyNetworkPasskeyApiServiceImp(BalyNetwork.create(BalyNetworkPasskeyApiService::class.java))
    }

    private val phoneNumber: String
        get() = activity?.intent?.data?.getQueryParameter(ARG_CELLPHONE)
            ?: arguments?.getString(ARG_CELLPHONE).orEmpty()

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onInitialize(phoneNumber)
    }

    fun loginByPasskey() {
        val activity = activity ?: return
        val phone = phoneNumber
        presenter?.onLoading(true)
        viewModelScope.launch {
            try {
                val options = when (val init = api.loginInit(LoginInitRequest(phone), emptyMap())) {
                    is NetworkResult.Failure -> return@launch presenter?.onError(init.error) ?: Unit
                    is NetworkResult.Success -> init.value.publicKey?.toString()
                } ?: return@launch presenter?.onError(null) ?: Unit
                val credential = try {
                    CredentialManager.create(activity).getCredential(
                        activity, GetCredentialRequest(listOf(GetPublicKeyCredentialOption(options))),
                    ).credential as PublicKeyCredential
                } catch (e: GetCredentialException) {
                    return@launch presenter?.onDeviceError() ?: Unit
                }
                val answer = JsonParser.parseString(credential.authenticationResponseJson).asJsonObject
                when (val verify = api.loginVerify(LoginVerifyRequest(phone, answer), emptyMap())) {
                    is NetworkResult.Failure -> presenter?.onError(verify.error)
                    is NetworkResult.Success -> {
                        val grant = verify.value
                        val stored = AccountCreationHelper(UserAccountManager.Builder().with(activity.application).build())
                            .createAccount(activity, grant.email, grant.accessToken, grant.refreshToken, grant.expiresIn.toString())
                        if (stored) router?.navigateToSplash(activity) else presenter?.onError(null)
                    }
                }
            } finally {
                presenter?.onLoading(false)
            }
        }
    }

    /**
     * Logging in by a code instead: asked for by WhatsApp (the passenger sends the server's code,
     * reverse OTP); the server may ask for a captcha first.
     */
    fun loginByOtp() {
        val phone = phoneNumber
        presenter?.onOtpLoading(true)
        viewModelScope.launch {
            val result = authApi.getMutOtpV3WithMethod(METHOD_WHATSAPP, MutOtpRequest(phone), emptyMap())
            presenter?.onOtpLoading(false)
            when (result) {
                is NetworkResult.Failure -> presenter?.onOtpError(result.error)
                is NetworkResult.Success ->
                    if (result.value.captchaType != null) router?.navigateToCaptcha(phone, METHOD_WHATSAPP)
                    else router?.navigateToReverseOtp(phone)
            }
        }
    }

    /** Another number: the sign-up host's phone and code screens. */
    fun editPhoneNumber() {
        activity?.let { router?.navigateToSignUp(it) }
    }

    private val authApi: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    companion object {
        const val ARG_CELLPHONE = "cellphone"
        private const val METHOD_WHATSAPP = "whatsapp"
    }
}
