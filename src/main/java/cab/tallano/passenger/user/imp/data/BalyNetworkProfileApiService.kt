/*
 * Declares the passenger profile endpoints as Retrofit calls whose absolute URL is passed on each
 * call, and BalyNetworkProfileApiServiceImp builds those URLs. Every method defaults its headers
 * to the ApiScope set plus a bearer token, so callers pass only the URL and the body.
 */
package cab.tallano.passenger.user.imp.data

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import profilemodel.ImpairmentsRequestModel
import profilemodel.PassengerProfile
import profilemodel.RegisterEmailRequest
import profilemodel.UpdateProfileRequest
import networkconfig.HeaderProvider
import response.BaseResponse
import scope.ApiScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BalyNetworkProfileApiService {

    /**
     * Reads the profile. This GET has no body, so only the URL and headers matter.
     */
    @GET
    suspend fun getProfile(
        @Url url: String,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            // Re-evaluated on each call, taking the current access token. If the authenticator or
            // token is null, Authorization is left out and the request is still sent.
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, PassengerProfile>

    @POST
    suspend fun sendRegistrationEmail(
        @Url url: String,
        @Body registerEmailRequest: RegisterEmailRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    /**
     * updateImpairments and updateProfile both use PUT with a body and return a BaseResponse.
     */
    @PUT
    suspend fun updateImpairments(
        @Url url: String,
        @Body impairmentsRequestModel: ImpairmentsRequestModel,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>

    @PUT
    suspend fun updateProfile(
        @Url url: String,
        @Body updateProfileRequest: UpdateProfileRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider.getDefaultHeaders(ApiScope::class).apply {
            HeaderProvider.tokenAuthenticator?.accessToken?.also { token -> this["Authorization"] = "Bearer $token" }
        },
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
