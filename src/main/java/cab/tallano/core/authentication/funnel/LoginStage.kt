package cab.tallano.core.authentication.funnel

/**
 * Funnel stages of the login flow.
 */
enum class LoginStage(val value: String) {
    /**
     * The value is independent of the constant name, so renaming a constant keeps its string.
     */
    Splash("splash"),
    PhoneEntry("phone_entry"),
    VerifyOtp("verify_otp"),
    ReverseOtp("reverse_otp"),
    ProfileCompletion("profile_completion"),
    Passkey("passkey"),
}
