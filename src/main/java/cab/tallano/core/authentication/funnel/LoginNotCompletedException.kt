/*
 * Defines a closed set of exception types for a login attempt that ends without completing. Each
 * nested class adds no fields or behaviour and only forwards its message to Exception, so the
 * concrete subclass is the only thing that tells one reason apart from another. Because the parent
 * is sealed, a Kotlin `when` over a LoginNotCompletedException value can cover every subclass
 * without an else branch, and adding a subclass makes such exhaustive `when` expressions fail to
 * compile until they handle it. No cause is passed to Exception, so `cause` stays null unless
 * initCause is called later.
 */
package cab.tallano.core.authentication.funnel

/**
 * Reasons why a login attempt did not complete.
 *
 * Every reason carries a message string describing the actual failure.
 */
sealed class LoginNotCompletedException(message: String) : Exception(message) {

    // Splash / tenant selection
    class SplashNoInternet(message: String) : LoginNotCompletedException(message)
    /**
     * Every subclass takes a non-null String, so `message` on any of these is never null in
     * practice, even though Throwable declares it as String?.
     */
    class SplashConfigFailed(message: String) : LoginNotCompletedException(message)
    class SplashLoading(message: String) : LoginNotCompletedException(message)
    class SplashOptionalUpdate(message: String) : LoginNotCompletedException(message)
    class SplashForceUpdate(message: String) : LoginNotCompletedException(message)
    class SplashAutoUpdatePermission(message: String) : LoginNotCompletedException(message)
    class SplashEmulatorBlocked(message: String) : LoginNotCompletedException(message)
    class SplashPreLoginWebGate(message: String) : LoginNotCompletedException(message)
    class SplashPreLoginWebGateFailed(message: String) : LoginNotCompletedException(message)
    class SplashTenantSelection(message: String) : LoginNotCompletedException(message)
    /**
     * This is the last Splash-prefixed class. Names are the only grouping, so an `is` check cannot
     * single out all Splash reasons at once.
     */
    class SplashRoutedNoLoginPage(message: String) : LoginNotCompletedException(message)

    // Phone entry
    class PhoneNotEntered(message: String) : LoginNotCompletedException(message)
    /**
     * These names match PhoneInputState's NotEntered, Incomplete and Invalid entries, but the two
     * types share no member. Converting one to the other needs an explicit `when`.
     */
    class PhoneIncomplete(message: String) : LoginNotCompletedException(message)
    class PhoneInvalid(message: String) : LoginNotCompletedException(message)
    class PhoneValidNotTapped(message: String) : LoginNotCompletedException(message)
    class PhoneBackFromOtp(message: String) : LoginNotCompletedException(message)
    class PhoneResumeNotOpened(message: String) : LoginNotCompletedException(message)

    // Verify OTP
    class VerifyCodeNotEntered(message: String) : LoginNotCompletedException(message)
    class VerifyCaptchaOpened(message: String) : LoginNotCompletedException(message)
    class VerifyCaptchaInvalid(message: String) : LoginNotCompletedException(message)

    // Reverse login
    class ReverseWaitingForWhatsApp(message: String) : LoginNotCompletedException(message)
    class ReverseWhatsAppNotOpened(message: String) : LoginNotCompletedException(message)

    // Profile
    class ProfileNotSubmitted(message: String) : LoginNotCompletedException(message)
    class ProfileRecoverAccountOpened(message: String) : LoginNotCompletedException(message)

    // Passkey
    class PasskeyDeviceNotSecure(message: String) : LoginNotCompletedException(message)
    class PasskeyNotTapped(message: String) : LoginNotCompletedException(message)
    class PasskeyFidoCancelled(message: String) : LoginNotCompletedException(message)

    // Phone entry
    class PhoneRateLimited(message: String) : LoginNotCompletedException(message)
    /**
     * These Phone classes sit in a second block, apart from those above. All of them are direct
     * children of the sealed parent, and the grouping comments have no effect on type checks or
     * ordering.
     */
    class PhoneServerError(message: String) : LoginNotCompletedException(message)
    class PhoneUnknownError(message: String) : LoginNotCompletedException(message)
    class PhoneConnectionError(message: String) : LoginNotCompletedException(message)
    class PhoneCaptchaOpened(message: String) : LoginNotCompletedException(message)
    class PhoneCaptchaInvalid(message: String) : LoginNotCompletedException(message)
    class PhoneCaptchaServerError(message: String) : LoginNotCompletedException(message)
    class PhoneCaptchaDismissed(message: String) : LoginNotCompletedException(message)
    class PhoneCaptchaNoLongerNeeded(message: String) : LoginNotCompletedException(message)
    class PhoneNoOutcome(message: String) : LoginNotCompletedException(message)

    // Phone entry — app check
    class PhoneAppCheckError(message: String) : LoginNotCompletedException(message)
    /**
     * These are distinct types, so a handler can catch one specifically. For example, `catch (e:
     * LoginNotCompletedException.PhoneAppCheckRetryLater)` placed before a catch of the parent
     * takes that case first.
     */
    class PhoneAppCheckRetryLater(message: String) : LoginNotCompletedException(message)
    class PhoneAppCheckCountdown(message: String) : LoginNotCompletedException(message)
    class PhoneRequestPending(message: String) : LoginNotCompletedException(message)
    class PhoneRequestSucceededNotOpened(message: String) : LoginNotCompletedException(message)

    // Verify OTP — connectivity/server
    class VerifyConnectionError(message: String) : LoginNotCompletedException(message)
    class VerifyServerError(message: String) : LoginNotCompletedException(message)

    // Reverse login
    class ReversePollingConnectionError(message: String) : LoginNotCompletedException(message)

    // Profile
    class ProfileMaxSignUpsReached(message: String) : LoginNotCompletedException(message)
    class ProfileDuplicateEmail(message: String) : LoginNotCompletedException(message)
    class ProfileValidationError(message: String) : LoginNotCompletedException(message)
    class ProfileConnectionError(message: String) : LoginNotCompletedException(message)
    class ProfileServerError(message: String) : LoginNotCompletedException(message)
    class ProfileUnknownError(message: String) : LoginNotCompletedException(message)

    // Verify OTP, reverse login and profile
    class VerifyUnknownError(message: String) : LoginNotCompletedException(message)
    /**
     * The heading names three steps, but each class here extends the parent directly, with no
     * shared intermediate type. Code matching every verify failure must list each class.
     */
    class VerifyPending(message: String) : LoginNotCompletedException(message)
    /**
     * A `when` branch for VerifyRateLimited does not match VerifyResendRateLimited, or the
     * PasskeyInit and PasskeyVerify rate-limited classes, because none of them extends another.
     */
    class VerifyRateLimited(message: String) : LoginNotCompletedException(message)
    class VerifyWrongCode(message: String) : LoginNotCompletedException(message)
    class VerifyAccountCreationFailed(message: String) : LoginNotCompletedException(message)
    class VerifyTwoStepBlocked(message: String) : LoginNotCompletedException(message)
    class ReverseSmsFallbackFailed(message: String) : LoginNotCompletedException(message)
    class ReverseAccountCreationFailed(message: String) : LoginNotCompletedException(message)
    class ProfileSubmitPending(message: String) : LoginNotCompletedException(message)

    // Verify OTP — resend
    class VerifyResendPending(message: String) : LoginNotCompletedException(message)
    /**
     * The resend variants form a separate set from the verify variants above, such as
     * VerifyRateLimited versus VerifyResendRateLimited, so a handler must list both sets to cover
     * both.
     */
    class VerifyResendRateLimited(message: String) : LoginNotCompletedException(message)
    class VerifyResendFailed(message: String) : LoginNotCompletedException(message)
    class VerifyResendAppCheckError(message: String) : LoginNotCompletedException(message)

    // Passkey
    class PasskeyInitPending(message: String) : LoginNotCompletedException(message)
    /**
     * PasskeyInit and PasskeyVerify classes come in parallel sets with the same suffixes: Pending,
     * UnknownError, RateLimited, ConnectionError and ServerError. Only the class name tells which
     * request they belong to.
     */
    class PasskeyInitUnknownError(message: String) : LoginNotCompletedException(message)
    class PasskeyInitRateLimited(message: String) : LoginNotCompletedException(message)
    class PasskeyInitConnectionError(message: String) : LoginNotCompletedException(message)
    class PasskeyInitServerError(message: String) : LoginNotCompletedException(message)
    class PasskeyCredentialMissing(message: String) : LoginNotCompletedException(message)
    class PasskeyVerifyPending(message: String) : LoginNotCompletedException(message)
    class PasskeyVerifyUnknownError(message: String) : LoginNotCompletedException(message)
    class PasskeyVerifyRateLimited(message: String) : LoginNotCompletedException(message)
    class PasskeyVerifyConnectionError(message: String) : LoginNotCompletedException(message)
    class PasskeyVerifyServerError(message: String) : LoginNotCompletedException(message)
    class PasskeyAccountCreationFailed(message: String) : LoginNotCompletedException(message)
    class PasskeyFidoError(message: String) : LoginNotCompletedException(message)
    /**
     * Because the hierarchy is sealed, every subclass must be declared in this file and package,
     * so this list is the full set an exhaustive `when` has to handle.
     */
    class PasskeyFidoIntentFailed(message: String) : LoginNotCompletedException(message)
}
