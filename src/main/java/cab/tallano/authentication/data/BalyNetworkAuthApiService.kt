/*
 * Mirrors the AuthApiService endpoints, but each call takes its full address through @Url. The
 * empty method path is ignored, and url is resolved against the base URL, so an absolute one
 * replaces it. Every method sends two header maps: the caller's headers and a defaultHeaders map
 * that Kotlin builds at each call from HeaderProvider.getDefaultHeaders(ApiEndpoint::class) when
 * the caller omits it. Only the recovery, recovery-completion and signup defaults also gain a
 * bearer Authorization header.
 */
package cab.tallano.authentication.data

import authmodel.AuthResponse
import authmodel.MutOtpRequest
import authmodel.MutOtpResponse
import authmodel.OAuthLoginWithPhoneTokenRequest
import authmodel.PollReverseOtpRequest
import authmodel.RecoverAccountRequest
import authmodel.ReverseOtpRequest
import authmodel.ReverseOtpResponse
import authmodel.SignupProfileRequest
import authmodel.VerifyRecoverAccountRequest

import apiannotation.ApiEndpoint

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import networkconfig.HeaderProvider

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Unlike AuthApiService, neither the interface nor its methods carry ApiScope or ApiEndpoint.
 * ApiEndpoint appears only as the argument to getDefaultHeaders.
 */
interface BalyNetworkAuthApiService {
    /**
     * Requests a one-time password (Mutotp v3).
     */
    @POST("")
    suspend fun getMutOtpV3(
        @Url url: String,
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiEndpoint::class),
    ): NetworkResult<NetworkErrorException, MutOtpResponse>

    /**
     * There is no method parameter here, so any method-specific route segment must already be part
     * of url.
     */
    @POST("")
    suspend fun getMutOtpV3WithMethod(
        @Url url: String,
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiEndpoint::class),
    ): NetworkResult<NetworkErrorException, MutOtpResponse>

    /**
     * Verifies the OTP and returns an auth response.
     */
    @POST("")
    suspend fun verifyOtp(
        @Url url: String,
        @Body oAuthLoginWithPhoneToken: OAuthLoginWithPhoneTokenRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiEndpoint::class),
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Its default headers get no Authorization entry, so any token must arrive through headers.
     */
    @POST("")
    suspend fun pollReverseOtpAuth(
        @Url url: String,
        @Body request: PollReverseOtpRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiEndpoint::class),
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Initiate account recovery.
     *
     */
    @POST("")
    suspend fun recoverAccount(
        @Url url: String,
        @Body recoverAccountRequest: RecoverAccountRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            HeaderProvider.getDefaultHeaders(ApiEndpoint::class).apply {
                // If tokenAuthenticator or its accessToken is null, let is skipped and no
                // Authorization is put. With token abc, the map gains "Authorization: Bearer abc",
                // replacing any Authorization value it already held.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
            },
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Complete account recovery.
     *
     */
    @PATCH("")
    suspend fun verifyRecoverAccount(
        @Url url: String,
        @Body verifyRecoverAccountRequest: VerifyRecoverAccountRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            HeaderProvider.getDefaultHeaders(ApiEndpoint::class).apply {
                // As a default argument, this reads the token at each call, so a refreshed token
                // is picked up by the next call. A caller that passes its own defaultHeaders skips
                // the lookup entirely.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
            },
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Send sign up data to server for registration.
     *
     */
    @POST("")
    suspend fun sendSignupProfileData(
        @Url url: String,
        @Body signupProfileRequest: SignupProfileRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            HeaderProvider.getDefaultHeaders(ApiEndpoint::class).apply {
                // Applies the same token rule as the two recovery calls. This is the third and
                // last method here that adds it.
                HeaderProvider.tokenAuthenticator?.accessToken?.let { accessToken -> put("Authorization", "Bearer $accessToken") }
            },
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Like the OTP calls, its default headers carry no Authorization.
     */
    @POST("")
    suspend fun requestReverseOtp(
        @Url url: String,
        @Body request: ReverseOtpRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: MutableMap<String, String> = HeaderProvider.getDefaultHeaders(ApiEndpoint::class),
    ): NetworkResult<NetworkErrorException, ReverseOtpResponse>
}
