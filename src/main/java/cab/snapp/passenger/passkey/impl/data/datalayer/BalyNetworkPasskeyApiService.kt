/*
 * Declares the Retrofit calls for passkey login and registration, where the caller passes the full
 * address as a URL argument instead of a path on the annotation. Each call posts a request body.
 * Unless the caller overrides it, each call also adds a header map built from HeaderProvider's
 * defaults for DeviceDetectorServiceTag, plus a Bearer Authorization entry when an access token
 * exists. The two login calls also take headers from the caller, which are sent alongside the
 * defaults. Each result is a NetworkResult holding either a NetworkErrorException or the parsed
 * response.
 */
package cab.snapp.passenger.passkey.impl.data.datalayer

import models.LoginInitRequest
import models.LoginInitResponse
import models.LoginVerifyRequest
import models.RegisterInitRequest
import models.RegisterInitResponse
import models.RegisterVerifyRequest

import servicetag.DeviceDetectorServiceTag

import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult

import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel

import networkconfig.HeaderProvider

import response.BaseResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

internal interface BalyNetworkPasskeyApiService {

    @POST("")
    suspend fun loginInit(
        @Url url: String,
        @Body requestModel: LoginInitRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(DeviceDetectorServiceTag::class)
            .apply {
                // Default values are evaluated on each call, so the token is read when the request
                // is made; with no authenticator or a null token the Authorization header is left
                // out.
                HeaderProvider.tokenAuthenticator?.accessToken?.let {
                    this["Authorization"] = "Bearer $it"
                }
            }
    ): NetworkResult<NetworkErrorException, LoginInitResponse>

    @POST("")
    suspend fun loginVerify(
        @Url url: String,
        @Body requestModel: LoginVerifyRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(DeviceDetectorServiceTag::class)
            .apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let {
                    this["Authorization"] = "Bearer $it"
                }
            }
    ): NetworkResult<NetworkErrorException, GrantResponseModel>

    /**
     * Unlike the login calls, registration has no caller header map, so only the default headers
     * are sent.
     */
    @POST("")
    suspend fun registerInit(
        @Url url: String,
        @Body requestModel: RegisterInitRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(DeviceDetectorServiceTag::class)
            .apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let {
                    this["Authorization"] = "Bearer $it"
                }
            }
    ): NetworkResult<NetworkErrorException, RegisterInitResponse>

    @POST("")
    suspend fun registerVerify(
        @Url url: String,
        @Body requestModel: RegisterVerifyRequest,
        @HeaderMap defaultHeaders: Map<String, String> = HeaderProvider
            .getDefaultHeaders(DeviceDetectorServiceTag::class)
            .apply {
                HeaderProvider.tokenAuthenticator?.accessToken?.let {
                    this["Authorization"] = "Bearer $it"
                }
            }
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
