package uiconfig

/** Texts the sign-in screens can be given in place of their own. */
object AuthUiConfig {
    data class VerifyOtpUiConfig(val title: Int? = null, val subtitle: Int? = null, val actionLabel: Int? = null)
}
