/*
 * Declares the Retrofit endpoints for OTP login, reverse OTP, account recovery and signup against
 * fixed relative paths, which are resolved against the Retrofit base URL. Each call suspends and
 * returns a NetworkResult typed by NetworkErrorException and the response model. Every method is
 * marked with ApiEndpoint and takes a header map the caller builds for each request. OTP and
 * reverse OTP routes sit under v3, and recovery and signup sit under v2. verifyRecoverAccount is
 * the only PATCH call.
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
import scope.ApiScope

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The interface carries ApiScope and adds no headers of its own, so everything sent beyond the
 * body comes from the headers argument.
 */
@ApiScope
interface AuthApiService {
    /**
     * Requests a one-time password (Mutotp v3).
     */
    @POST("v3/mutotp")
    @ApiEndpoint
    suspend fun getMutOtpV3(
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap() headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, MutOtpResponse>

    /**
     * Retrofit substitutes method into the last path segment, so passing "whatsapp" posts to
     * v3/mutotp/whatsapp while the body and headers match getMutOtpV3.
     */
    @POST("v3/mutotp/{method}")
    @ApiEndpoint
    suspend fun getMutOtpV3WithMethod(
        @Path(value = "method") method: String,
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, MutOtpResponse>

    /**
     * Verifies the OTP and returns an auth response.
     */
    @POST("v3/mutotp/auth")
    @ApiEndpoint
    suspend fun verifyOtp(
        @Body oAuthLoginWithPhoneToken: OAuthLoginWithPhoneTokenRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Returns the same AuthResponse type as verifyOtp, so a login finished by reverse OTP can be
     * handled like one finished by a typed code.
     */
    @POST("v3/reverseotp/auth")
    @ApiEndpoint
    suspend fun pollReverseOtpAuth(
        @Body request: PollReverseOtpRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Initiate account recovery.
     *
     */
    @POST("v2/signup/recovery")
    @ApiEndpoint
    suspend fun recoverAccount(
        @Body recoverAccountRequest: RecoverAccountRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Complete account recovery.
     *
     */
    @PATCH("v2/signup/recover")
    @ApiEndpoint
    suspend fun verifyRecoverAccount(
        @Body verifyRecoverAccountRequest: VerifyRecoverAccountRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Send sign up data to server for registration.
     *
     */
    @POST("v2/signup/otp")
    @ApiEndpoint
    suspend fun sendSignupProfileData(
        @Body signupProfileRequest: SignupProfileRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, AuthResponse>

    /**
     * Starts the reverse OTP flow. Its ReverseOtpResponse is a different model from the
     * AuthResponse that pollReverseOtpAuth returns.
     */
    @POST("v3/reverseotp")
    @ApiEndpoint
    suspend fun requestReverseOtp(
        @Body request: ReverseOtpRequest,
        @HeaderMap headers: Map<String, String>,
    ): NetworkResult<NetworkErrorException, ReverseOtpResponse>
}
