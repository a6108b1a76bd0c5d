/*
 * Defines the passkey endpoint contract used by the rest of the module: starting and finishing a
 * login, and starting and finishing the registration of a passkey. The paths are relative, so
 * Retrofit resolves them against the service's base URL. BalyNetworkPasskeyApiServiceImp also
 * implements this interface by turning the same paths into absolute URLs.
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

import response.BaseResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

@DeviceDetectorServiceTag
interface PasskeyApiService {

    @POST("api-passenger-oauth/passengers/webauthn/login/init/")
    suspend fun loginInit(
        @Body requestModel: LoginInitRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, LoginInitResponse>

    /**
     * Finishing a login yields a GrantResponseModel, whereas finishing registration yields only a
     * BaseResponse; only the two login calls accept extra headers.
     */
    @POST("api-passenger-oauth/passengers/webauthn/login/verify/")
    suspend fun loginVerify(
        @Body requestModel: LoginVerifyRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, GrantResponseModel>

    @POST("api-passenger-oauth/passengers/webauthn/register/init/")
    suspend fun registerInit(
        @Body requestModel: RegisterInitRequest
    ): NetworkResult<NetworkErrorException, RegisterInitResponse>

    @POST("api-passenger-oauth/passengers/webauthn/register/verify/")
    suspend fun registerVerify(
        @Body requestModel: RegisterVerifyRequest
    ): NetworkResult<NetworkErrorException, BaseResponse>
}
