/*
 * Implements AuthApiService by forwarding each call to the wrapped BalyNetworkAuthApiService with
 * a full URL. Each URL is the AuthApiScope base URL from HeaderProvider plus a fixed versioned
 * path. The caller's body and headers pass through unchanged, and the NetworkResult comes back as
 * returned. The Retrofit annotations on these overrides have empty paths, so the endpoint is set
 * only by the URL string built in each method body. The class keeps no state beyond the wrapped
 * api.
 */
package cab.tallano.authentication.data

import authmodel.MutOtpRequest
import authmodel.MutOtpResponse
import authmodel.PollReverseOtpRequest
import authmodel.RecoverAccountRequest
import authmodel.ReverseOtpRequest
import authmodel.ReverseOtpResponse
import authmodel.SignupProfileRequest
import authmodel.OAuthLoginWithPhoneTokenRequest
import authmodel.VerifyRecoverAccountRequest
import authmodel.AuthResponse
import apiscope.AuthApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

class BalyNetworkAuthApiServiceImp(private val api: BalyNetworkAuthApiService) : AuthApiService {

    @POST("")
    override suspend fun getMutOtpV3(
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, MutOtpResponse> {
        // The base URL is read on every call, so a base URL change in HeaderProvider applies to
        // the next request.
        return api.getMutOtpV3("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v3/mutotp", mutotpRequest, headers)
    }

    @POST("")
    override suspend fun getMutOtpV3WithMethod(
        @Path("method") method: String,
        @Body mutotpRequest: MutOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, MutOtpResponse> {
        // The literal "{method}" placeholder is replaced with the caller's value verbatim, so
        // method "sms" yields base/v3/mutotp/sms.
        return api.getMutOtpV3WithMethod("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v3/mutotp/{method}".replace("{method}", method), mutotpRequest, headers)
    }

    @POST("")
    override suspend fun pollReverseOtpAuth(
        @Body request: PollReverseOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, AuthResponse> {
        // Posts to the auth sub-path under the same /v3/reverseotp prefix that requestReverseOtp
        // uses, and returns an AuthResponse rather than a ReverseOtpResponse.
        return api.pollReverseOtpAuth("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v3/reverseotp/auth", request, headers)
    }

    @POST("")
    override suspend fun recoverAccount(
        @Body recoverAccountRequest: RecoverAccountRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, AuthResponse> {
        return api.recoverAccount("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v2/signup/recovery", recoverAccountRequest, headers)
    }

    @POST("")
    override suspend fun requestReverseOtp(
        @Body request: ReverseOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, ReverseOtpResponse> {
        return api.requestReverseOtp("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v3/reverseotp", request, headers)
    }

    @POST("")
    override suspend fun sendSignupProfileData(
        @Body signupProfileRequest: SignupProfileRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, AuthResponse> {
        return api.sendSignupProfileData("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v2/signup/otp", signupProfileRequest, headers)
    }

    @POST("")
    override suspend fun verifyOtp(
        @Body oAuthLoginWithPhoneToken: OAuthLoginWithPhoneTokenRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, AuthResponse> {
        // Shares the /v3/mutotp prefix with getMutOtpV3 and adds /auth, returning an AuthResponse.
        return api.verifyOtp("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v3/mutotp/auth", oAuthLoginWithPhoneToken, headers)
    }

    /**
     * This is the only override annotated PATCH; the others carry POST.
     */
    @PATCH("")
    override suspend fun verifyRecoverAccount(
        @Body verifyRecoverAccountRequest: VerifyRecoverAccountRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, AuthResponse> {
        // The path here ends in "recover", while recoverAccount posts to "recovery".
        return api.verifyRecoverAccount("${HeaderProvider.getBaseUrl(AuthApiScope::class)}/v2/signup/recover", verifyRecoverAccountRequest, headers)
    }
}
