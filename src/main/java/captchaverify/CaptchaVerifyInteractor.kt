/*
 * Drives the captcha sheet through its presenter. A captcha is fetched on creation, each typed
 * value is checked against the digit count the server sent, and confirming sends the phone, client
 * id and typed value as a new code request. All results arrive as CaptchaUiState values, with
 * network work launched in the view model scope.
 */
package captchaverify

import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import authmodel.MutOtpRequest
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.authentication.data.AuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiService
import cab.tallano.authentication.data.BalyNetworkAuthApiServiceImp
import cab.tallano.passenger.captcha.impl.data.BalyNetworkCaptchaApiService
import cab.tallano.passenger.captcha.impl.data.BalyNetworkCaptchaApiServiceImp
import cab.tallano.passenger.captcha.impl.data.CaptchaApiService
import captchastate.CaptchaUiState
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The captcha a code request asked for: a numeric image from the server, a new one on refresh;
 * confirming repeats the code request (phone and method from the arguments) with the numbers.
 * A wrong answer shows the error with a new image; a right one goes on to the code's screen.
 */
class CaptchaVerifyInteractor : BaseInteractor<CaptchaVerifyRouter, CaptchaVerifyPresenter>() {

    /**
     * Both API services are built lazily on first use.
     */
    private val captchaApi: CaptchaApiService by lazy {
        BalyNetworkCaptchaApiServiceImp(BalyNetwork.create(BalyNetworkCaptchaApiService::class.java))
    }
    private val authApi: AuthApiService by lazy {
        BalyNetworkAuthApiServiceImp(BalyNetwork.create(BalyNetworkAuthApiService::class.java))
    }

    /**
     * One random id per interactor, sent both when fetching captchas and inside the code request,
     * so the typed answer goes with the images this instance fetched.
     */
    private val clientId = UUID.randomUUID().toString()
    /**
     * Stays 0 until a captcha arrives, which keeps confirm disabled.
     */
    private var length = 0

    private val phoneNumber: String get() = arguments?.getString(ARG_CELLPHONE).orEmpty()
    /**
     * Falls back to whatsapp when no method argument was given.
     */
    private val method: String get() = arguments?.getString(ARG_METHOD) ?: "whatsapp"

    override fun onUnitCreated() {
        super.onUnitCreated()
        generate(invalid = false)
    }

    fun generate(invalid: Boolean) {
        // For a wrong answer Loading is skipped, so the sheet moves straight to InvalidCaptcha
        // with the new image.
        if (!invalid) presenter?.onState(CaptchaUiState.Loading)
        viewModelScope.launch {
            when (val result = captchaApi.generateCaptcha(clientId)) {
                is NetworkResult.Failure -> presenter?.onState(CaptchaUiState.ServerError)
                is NetworkResult.Success -> {
                    length = result.value.length
                    val image = result.value.image
                    presenter?.onState(if (invalid) CaptchaUiState.InvalidCaptcha(image) else CaptchaUiState.CaptchaImage(image))
                    // Confirm is disabled after every new image because the old input no longer
                    // matches it.
                    presenter?.onState(CaptchaUiState.ConfirmDisabled)
                }
            }
        }
    }

    /** Confirming is possible once as many digits as the image has are typed. */
    fun onValueChanged(value: String) {
        // With length 5, 12345 enables confirm, while 1234 or 12a45 keep it disabled.
        val complete = length > 0 && value.length == length && value.all { it.isDigit() }
        presenter?.onState(if (complete) CaptchaUiState.ConfirmEnabled else CaptchaUiState.ConfirmDisabled)
    }

    fun confirm(value: String) {
        presenter?.onState(CaptchaUiState.ConfirmLoading)
        viewModelScope.launch {
            val request = MutOtpRequest(phoneNumber, clientId, value)
            // A captchaType in a successful answer means the value was refused and a new captcha
            // is fetched; otherwise the code screen opens with otpTTL, or 0 when it is absent.
            when (val result = authApi.getMutOtpV3WithMethod(method, request, emptyMap())) {
                is NetworkResult.Failure -> presenter?.onState(CaptchaUiState.Failure(result.error.message))
                is NetworkResult.Success ->
                    if (result.value.captchaType != null) generate(invalid = true) else router?.navigateToCode(phoneNumber, method, result.value.otpTTL ?: 0)
            }
        }
    }

    fun close() {
        router?.navigateUp()
    }

    companion object {
        const val ARG_CELLPHONE = "cellphone"
        const val ARG_METHOD = "method"
    }
}
