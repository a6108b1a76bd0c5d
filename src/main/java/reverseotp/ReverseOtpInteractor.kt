package reverseotp

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import apiscope.AuthApiScope
import app.core.account.UserAccountManager
import app.deeplink.AccountCreationHelper
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import authmodel.MutOtpRequest
import authmodel.PollReverseOtpRequest
import authmodel.ReverseOtpRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Reverse OTP: the server gives a code that the passenger sends by SMS from the phone number, and
 * the app asks the server whether it came (every few seconds while the code holds, or when the
 * passenger says it was sent). Once it came the tokens are stored and the app starts again; when
 * the code expires the screen offers a code by SMS instead.
 */
internal class ReverseOtpInteractor : BaseInteractor<ReverseOtpRouter, ReverseOtpPresenter>() {

    private val api: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    private val phoneNumber: String get() = arguments?.getString(ARG_CELLPHONE).orEmpty()
    private var code: String? = null
    private var timer: CountDownTimer? = null
    private var polling: Job? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        setShouldHandleBack(true)
        if (code == null) requestCode()
    }

    override fun onBackPressed() {
        router?.navigateUp()
    }

    private fun requestCode() {
        viewModelScope.launch {
            when (val result = api.requestReverseOtp(ReverseOtpRequest(phoneNumber), emptyMap())) {
                is NetworkResult.Failure -> presenter?.onError(result.error.message)
                is NetworkResult.Success -> {
                    code = result.value.code
                    presenter?.onCodeReceived(phoneNumber, result.value.code.orEmpty())
                    startWaiting(result.value.ttl)
                }
            }
        }
    }

    private fun startWaiting(ttlSeconds: Int) {
        timer?.cancel()
        timer = object : CountDownTimer(ttlSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                presenter?.onTimerTick((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                polling?.cancel()
                presenter?.onCodeExpired()
            }
        }.start()
        polling?.cancel()
        polling = viewModelScope.launch {
            while (isActive) {
                delay(POLL_INTERVAL_MS)
                check(reportPending = false)
            }
        }
    }

    /** Asks the server whether the code came; the passenger's own check says so when it has not. */
    fun checkNow() {
        viewModelScope.launch { check(reportPending = true) }
    }

    private suspend fun check(reportPending: Boolean) {
        val activity = activity ?: return
        val sent = code ?: return
        when (val result = api.pollReverseOtpAuth(PollReverseOtpRequest(phoneNumber, sent), emptyMap())) {
            is NetworkResult.Failure -> if (reportPending) presenter?.onNotReceived()
            is NetworkResult.Success -> {
                val grant = result.value
                if (grant.loginStatus != 1 || grant.accessToken == null) {
                    router?.navigateToSignUp(activity)
                    return
                }
                onDetach()
                val stored = AccountCreationHelper(UserAccountManager.Builder().with(activity.application).build())
                    .createAccount(activity, grant.email, grant.accessToken, grant.refreshToken, grant.expiresIn.toString())
                if (stored) router?.navigateToSplash(activity) else presenter?.onError(null)
            }
        }
    }

    /** The SMS app with the code to send. */
    fun sendCode() {
        val activity = activity ?: return
        code?.let { router?.openSmsApp(activity, it) }
    }

    /** A code by SMS instead: asked for, then its code screen. */
    fun receiveOtpBySms() {
        viewModelScope.launch {
            when (val result = api.getMutOtpV3WithMethod(METHOD_SMS, MutOtpRequest(phoneNumber), emptyMap())) {
                is NetworkResult.Failure -> presenter?.onError(result.error.message)
                is NetworkResult.Success -> {
                    onDetach()
                    if (result.value.captchaType != null) router?.navigateToCaptcha(phoneNumber, METHOD_SMS)
                    else router?.navigateToVerifyOtp(phoneNumber, result.value.otpTTL ?: 0)
                }
            }
        }
    }

    /** Another number: the sign-up host's phone and code screens. */
    fun editPhoneNumber() {
        activity?.let { router?.navigateToSignUp(it) }
    }

    /** Stops the countdown and the polling. */
    fun onDetach() {
        timer?.cancel()
        polling?.cancel()
    }

    companion object {
        const val ARG_CELLPHONE = "cellphone"
        private const val METHOD_SMS = "sms"
        private const val POLL_INTERVAL_MS = 3_000L
    }
}
