/*
 * Names each step at which a login attempt can stop, pairing every entry with a fixed snake_case
 * string and grouping entries by screen: splash, phone, code verification, reverse flow, profile
 * and passkey.
 */
package cab.tallano.core.authentication.funnel

/**
 * Identifier of the step at which the login flow failed or was left, with a snake_case [value].
 */
enum class LoginFailureReason(val value: String) {
    // ── SPLASH ───────────────────────────────────────────────────────
    SplashLoading("splash_loading"),
    /**
     * Strings are typed out by hand, not computed from entry names, so renaming an entry keeps its
     * string and each new entry needs its own string; nothing here checks that strings stay
     * unique, though every current one is.
     */
    SplashNoInternet("splash_no_internet"),
    SplashConfigFailed("splash_config_failed"),
    SplashTenantSelection("splash_tenant_selection"),
    SplashForceUpdate("splash_force_update"),
    SplashOptionalUpdate("splash_optional_update"),
    SplashAutoUpdatePermission("splash_auto_update_permission"),
    SplashEmulatorBlocked("splash_emulator_blocked"),
    SplashPreLoginWebGate("splash_pre_login_web_gate"),
    SplashPreLoginWebGateFailed("splash_pre_login_web_gate_failed"),
    /**
     * Every splash entry's string starts with splash_, matching the group it sits in.
     */
    SplashRoutedNoLoginPage("splash_routed_no_login_page"),

    // ── PHONE screen: input + validation ─────────────────────────────
    PhoneNotEntered("phone_not_entered"),
    /**
     * Every string from here to PhoneBackFromOtp starts with phone_.
     */
    PhoneIncomplete("phone_incomplete"),
    PhoneInvalid("phone_invalid"),
    PhoneValidNotTapped("phone_valid_not_tapped"),
    PhoneAppCheckCountdown("phone_app_check_countdown"),
    PhoneNoOutcome("phone_no_outcome"),

    // ── PHONE screen: resume / captcha ───────────────────────────────
    PhoneResumeNotOpened("phone_resume_not_opened"),
    PhoneCaptchaOpened("phone_captcha_opened"),
    PhoneCaptchaDismissed("phone_captcha_dismissed"),
    PhoneCaptchaServerError("phone_captcha_server_error"),
    PhoneCaptchaInvalid("phone_captcha_invalid"),
    PhoneCaptchaNoLongerNeeded("phone_captcha_no_longer_needed"),

    // ── PHONE screen: request outcomes ───────────────────────────────
    PhoneRequestPending("phone_request_pending"),
    PhoneRequestSucceededNotOpened("phone_request_succeeded_not_opened"),
    /**
     * AppCheckRetryLater extends AppCheckError, so code choosing between this entry and
     * PhoneAppCheckError by exception type must test for AppCheckRetryLater first or it will
     * always land on the general case.
     */
    PhoneAppCheckRetryLater("phone_app_check_retry_later"),
    PhoneAppCheckError("phone_app_check_error"),
    PhoneConnectionError("phone_connection_error"),
    PhoneRateLimited("phone_rate_limited"),
    PhoneServerError("phone_server_error"),
    PhoneUnknownError("phone_unknown_error"),

    /**
     * Sits apart from the request outcomes yet keeps the phone_ prefix.
     */
    PhoneBackFromOtp("phone_back_from_otp"),

    // ── CODE verification ────────────────────────────────────────────
    VerifyCodeNotEntered("verify_code_not_entered"),
    /**
     * Code verification and its resend outcomes below share the verify_ prefix; resend strings add
     * resend_ after it.
     */
    VerifyPending("verify_pending"),
    VerifyWrongCode("verify_wrong_code"),
    VerifyRateLimited("verify_rate_limited"),
    VerifyServerError("verify_server_error"),
    VerifyConnectionError("verify_connection_error"),
    VerifyUnknownError("verify_unknown_error"),
    VerifyCaptchaOpened("verify_captcha_opened"),
    VerifyCaptchaInvalid("verify_captcha_invalid"),
    VerifyTwoStepBlocked("verify_two_step_blocked"),
    /**
     * The account_creation_failed suffix recurs in the reverse and passkey groups, so the prefix
     * alone tells which flow failed.
     */
    VerifyAccountCreationFailed("verify_account_creation_failed"),

    // ── CODE screen: resend outcomes ─────────────────────────────────
    VerifyResendPending("verify_resend_pending"),
    VerifyResendRateLimited("verify_resend_rate_limited"),
    VerifyResendFailed("verify_resend_failed"),
    VerifyResendAppCheckError("verify_resend_app_check_error"),

    // ── Reverse flow ─────────────────────────────────────────────────
    ReverseWhatsAppNotOpened("reverse_whatsapp_not_opened"),
    /**
     * WhatsApp becomes whatsapp here, not whats_app, so splitting the name at each capital would
     * not rebuild these strings.
     */
    ReverseWaitingForWhatsApp("reverse_waiting_for_whatsapp"),
    ReversePollingConnectionError("reverse_polling_connection_error"),
    ReverseAccountCreationFailed("reverse_account_creation_failed"),
    ReverseSmsFallbackFailed("reverse_sms_fallback_failed"),

    // ── PROFILE ──────────────────────────────────────────────────────
    ProfileNotSubmitted("profile_not_submitted"),
    ProfileValidationError("profile_validation_error"),
    ProfileSubmitPending("profile_submit_pending"),
    ProfileDuplicateEmail("profile_duplicate_email"),
    /**
     * By contrast SignUps is split at its capital into sign_ups.
     */
    ProfileMaxSignUpsReached("profile_max_sign_ups_reached"),
    ProfileServerError("profile_server_error"),
    ProfileConnectionError("profile_connection_error"),
    ProfileUnknownError("profile_unknown_error"),
    ProfileRecoverAccountOpened("profile_recover_account_opened"),

    // ── PASSKEY ──────────────────────────────────────────────────────
    PasskeyNotTapped("passkey_not_tapped"),
    /**
     * Passkey entries form four runs split by blank lines: setup checks, then init, FIDO and
     * verify steps whose strings carry passkey_init_, passkey_fido_ and passkey_verify_.
     */
    PasskeyDeviceNotSecure("passkey_device_not_secure"),
    PasskeyCredentialMissing("passkey_credential_missing"),

    PasskeyInitPending("passkey_init_pending"),
    PasskeyInitRateLimited("passkey_init_rate_limited"),
    PasskeyInitServerError("passkey_init_server_error"),
    PasskeyInitConnectionError("passkey_init_connection_error"),
    PasskeyInitUnknownError("passkey_init_unknown_error"),

    PasskeyFidoIntentFailed("passkey_fido_intent_failed"),
    PasskeyFidoCancelled("passkey_fido_cancelled"),
    PasskeyFidoError("passkey_fido_error"),

    PasskeyVerifyPending("passkey_verify_pending"),
    PasskeyVerifyRateLimited("passkey_verify_rate_limited"),
    PasskeyVerifyServerError("passkey_verify_server_error"),
    PasskeyVerifyConnectionError("passkey_verify_connection_error"),
    PasskeyVerifyUnknownError("passkey_verify_unknown_error"),
    /**
     * Listed with the verify run but its string has no verify_ segment, only
     * passkey_account_creation_failed.
     */
    PasskeyAccountCreationFailed("passkey_account_creation_failed"),
}
