/*
 * Runs the sign-in code screen for the phone number in the arguments. On creation it shows the
 * number and starts a countdown whose ticks and finish go to the presenter. A six-character code
 * is checked with the server, one check at a time; the grant leads to profile setup for a new user
 * with a token, back to sign-up when the login status isn't 1 or no token came, and otherwise to
 * storing the account and opening the splash. Resending asks for a new code and restarts the
 * countdown.
 */
package verifyotp

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.core.account.UserAccountManager
import app.deeplink.AccountCreationHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import authmodel.MutOtpRequest
import authmodel.OAuthLoginWithPhoneTokenRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import kotlinx.coroutines.launch
import app.eventlog.NetworkTokenHelper
import networkconfig.HeaderProvider

/**
 * The code sent by SMS (or told by a call) to the number in the arguments: a full code is checked
 * with the server; once it holds no more, a new one may be asked for. A signed-in account's tokens
 * are stored and the app starts again; a new number or a two-step account goes on in the sign-up host.
 */
internal class VerifyOtpInteractor : BaseInteractor<VerifyOtpRouter, VerifyOtpPresenter>() {

    /**
     * Built on first use, so no client is made until a request is sent.
     */
    private val api: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    /**
     * A missing number becomes an empty string, which is still sent to the server.
     */
    private val phoneNumber: String get() = arguments?.getString(ARG_CELLPHONE).orEmpty()
    private var timer: CountDownTimer? = null
    private var verifying = false

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Back is handled here and only navigates up.
        setShouldHandleBack(true)
        presenter?.onInitialize(phoneNumber)
        // getInt gives 0 for an absent key, so both absent and non-positive values use DEFAULT_TTL
        // of 60 seconds.
        startTimer(arguments?.getInt(ARG_TTL)?.takeIf { it > 0 } ?: DEFAULT_TTL)
    }

    override fun onBackPressed() {
        router?.navigateUp()
    }

    private fun startTimer(seconds: Int) {
        // Cancelling first keeps a resend from leaving two countdowns ticking.
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, e.g. 59 999 ms left is shown as 59.
                presenter?.onTimerTick((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                presenter?.onTimerFinished()
            }
        }.start()
    }

    fun onOtpChanged(code: String) {
        // Codes of any other length, and codes typed while a check is running, are ignored.
        if (code.length != CODE_LENGTH || verifying) return
        // Later steps need the activity, so without one the code is not checked.
        val activity = activity ?: return
        verifying = true
        presenter?.onLoading()
        viewModelScope.launch {
            val result = api.verifyOtp(OAuthLoginWithPhoneTokenRequest(phoneNumber, code), emptyMap())
            // Cleared before the result is shown, so a wrong code can be retyped straight away.
            verifying = false
            presenter?.onLoadingFinished()
            when (result) {
                is NetworkResult.Failure -> presenter?.onInvalidCode(result.error.message)
                is NetworkResult.Success -> {
                    val grant = result.value
                    // A new user's token is kept as a temporary grant only when the authenticator
                    // is a NetworkTokenHelper; the countdown is stopped and profile setup opens
                    // with whether an email is required.
                    if (grant.isNewUser && grant.accessToken != null) {
                        onDetach()
                        (HeaderProvider.tokenAuthenticator as? NetworkTokenHelper)?.let {
                            it.setTemp(true)
                            it.setTempGrantAccess(grant.accessToken)
                        }
                        router?.navigateToSetupProfile(phoneNumber, grant.isEmailRequired)
                        return@launch
                    }
                    // Any login status other than 1, or a missing token, goes back to sign-up and
                    // leaves the countdown running.
                    if (grant.loginStatus != 1 || grant.accessToken == null) {
                        router?.navigateToSignUp(activity)
                        return@launch
                    }
                    onDetach()
                    // The expiry is passed as text; if the account is not stored, a general error
                    // with no message is shown.
                    val stored = AccountCreationHelper(UserAccountManager.Builder().with(activity.application).build())
                        .createAccount(activity, grant.email, grant.accessToken, grant.refreshToken, grant.expiresIn.toString())
                    if (stored) router?.navigateToSplash(activity) else presenter?.onError(null)
                }
            }
        }
    }

    fun resend(method: String) {
        presenter?.onLoading()
        viewModelScope.launch {
            // method names the channel, such as METHOD_SMS or METHOD_VOICE; nothing here blocks a
            // second resend while one is running.
            val result = api.getMutOtpV3WithMethod(method, MutOtpRequest(phoneNumber), emptyMap())
            presenter?.onLoadingFinished()
            when (result) {
                is NetworkResult.Failure -> presenter?.onError(result.error.message)
                is NetworkResult.Success -> {
                    presenter?.onCodeSent()
                    // A null ttl from the server falls back to 60 seconds.
                    startTimer(result.value.otpTTL ?: DEFAULT_TTL)
                }
            }
        }
    }

    fun editPhoneNumber() {
        // Changing the number means going back to the sign-up host.
        activity?.let { router?.navigateToSignUp(it) }
    }

    /**
     * Only the countdown is stopped; requests already running carry on.
     */
    fun onDetach() {
        timer?.cancel()
    }

    companion object {
        const val ARG_CELLPHONE = "cellphone"
        const val ARG_TTL = "ttl"
        const val METHOD_SMS = "sms"
        const val METHOD_VOICE = "voice"
        private const val CODE_LENGTH = 6
        private const val DEFAULT_TTL = 60
    }
}
