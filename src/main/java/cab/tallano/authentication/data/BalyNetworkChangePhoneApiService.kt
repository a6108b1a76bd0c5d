/*
 * Retrofit endpoints for changing the passenger phone number, each taking a complete URL through
 * @Url. Each call sends two header maps: the caller's headers and a default set for ApiScope taken
 * from HeaderProvider.
 */
package cab.tallano.authentication.data

import authmodel.MutOtpRequest
import authmodel.MutOtpResponse
import authmodel.VerifyPhoneRequest
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import networkconfig.HeaderProvider
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BalyNetworkChangePhoneApiService {
    // Default headers carry the current access token as a bearer Authorization header when one is available.
    @PUT("")
    suspend fun requestChangePhone(
        @Url url: String,
        @Body request: MutOtpRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // If there is no token authenticator or its access token is null, nothing is added.
            // Kotlin evaluates this default on each call that omits it, so the token read is the
            // current one. Calling put requires getDefaultHeaders to return a mutable map.
            HeaderProvider.tokenAuthenticator?.let { authenticator ->
                authenticator.accessToken?.let { put("Authorization", "Bearer $it") }
            }
        }
    ): NetworkResult<NetworkErrorException, MutOtpResponse>

    /**
     * Uses the same default header rule as requestChangePhone but returns a BaseResponse.
     */
    @POST("")
    suspend fun verifyChangePhone(
        @Url url: String,
        @Body request: VerifyPhoneRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.let { authenticator ->
                authenticator.accessToken?.let { put("Authorization", "Bearer $it") }
            }
        }
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
