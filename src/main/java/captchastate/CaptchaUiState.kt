/*
 * Lists everything the captcha sheet can be told, mixing whole-screen states with separate toggles
 * for the read and confirm buttons, so the view receives several of them in turn.
 */
package captchastate

/** What the captcha sheet shows; the image states carry the captcha as Base64. */
sealed class CaptchaUiState {
    data class InvalidCaptcha(val captchaUrl: String?) : CaptchaUiState()
    data class CaptchaReadable(val captchaUrl: String?) : CaptchaUiState()
    data class InvalidCaptchaReadable(val captchaUrl: String?) : CaptchaUiState()
    data class CaptchaImage(val captchaUrl: String?) : CaptchaUiState()
    object Loading : CaptchaUiState()
    object ConfirmLoading : CaptchaUiState()
    object ServerError : CaptchaUiState()
    object ReadDisabled : CaptchaUiState()
    object ReadEnabled : CaptchaUiState()
    object ConfirmDisabled : CaptchaUiState()
    object ConfirmEnabled : CaptchaUiState()
    /**
     * Carries the request error's message, which may be null.
     */
    data class Failure(val message: String?) : CaptchaUiState()
}
