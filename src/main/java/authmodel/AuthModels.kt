package authmodel

import com.google.gson.annotations.SerializedName

/** Asks for a sign-in code for the phone number; with the numbers the passenger read from a captcha when one was asked for. */
data class MutOtpRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("captcha_client_id") val captchaClientId: String? = null,
    @SerializedName("captcha") val captcha: String? = null,
)

/** The code is on its way (by [method], holding [otpTTL] seconds), or a captcha ([captchaType]) must be solved first. */
data class MutOtpResponse(
    @SerializedName("cellphone") val cellphone: String? = null,
    @SerializedName("ttl") val ttl: Int = 0,
    @SerializedName("method") val method: String? = null,
    @SerializedName("otpTTL") val otpTTL: Int? = null,
    @SerializedName("captchaType") val captchaType: String? = null,
)

/** The phone number and the code sent to it. */
data class OAuthLoginWithPhoneTokenRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("token") val token: String,
)

/** A sign-in's outcome: the tokens (login status 1), or what the account needs first. */
data class AuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("is_new_user") val isNewUser: Boolean = false,
    @SerializedName("is_email_required") val isEmailRequired: Boolean = false,
    @SerializedName("login_status") val loginStatus: Int = 0,
)

/** Reverse OTP: the phone number that will send the code. */
data class ReverseOtpRequest(@SerializedName("cellphone") val cellphone: String)

/** The code the passenger sends by SMS, and for how many seconds it holds. */
data class ReverseOtpResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("ttl") val ttl: Int = 0,
)

/** Asks whether the code came from the phone number. */
data class PollReverseOtpRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("code") val code: String,
)

data class RecoverAccountRequest(@SerializedName("email") val email: String)

data class VerifyRecoverAccountRequest(@SerializedName("code") val code: String)

data class SignupProfileRequest(
    @SerializedName("fullname") val fullname: String,
    @SerializedName("email") val email: String? = null,
)

/** The new phone number and the code sent to it. */
data class VerifyPhoneRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("code") val code: String,
)
