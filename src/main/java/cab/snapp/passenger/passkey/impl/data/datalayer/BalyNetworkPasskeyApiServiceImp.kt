/*
 * Adapts the relative-path PasskeyApiService contract onto BalyNetworkPasskeyApiService by
 * building each endpoint's absolute URL at call time and delegating to it. Every method reads the
 * base URL from HeaderProvider for DeviceDetectorServiceTag and appends a fixed webauthn path. It
 * then forwards the body and, for the login calls, the caller's headers. The default-header
 * parameters are never passed here, so the delegate's defaults, including the current access
 * token, apply to every call.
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

internal class BalyNetworkPasskeyApiServiceImp(private val internal: BalyNetworkPasskeyApiService) : PasskeyApiService {

    /**
     * With a base URL B the request goes to B/api-passenger-oauth/passengers/webauthn/login/init/;
     * the base URL is read again on every call, so a changed base URL takes effect on the next
     * request.
     */
    @POST("")
    override suspend fun loginInit(
        @Body requestModel: LoginInitRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, LoginInitResponse> = internal.loginInit(
        "${HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class)}/api-passenger-oauth/passengers/webauthn/login/init/",
        requestModel,
        headers
    )

    @POST("")
    override suspend fun loginVerify(
        @Body requestModel: LoginVerifyRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, GrantResponseModel> = internal.loginVerify(
        "${HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class)}/api-passenger-oauth/passengers/webauthn/login/verify/",
        requestModel,
        headers
    )

    /**
     * No headers are forwarded, matching the PasskeyApiService signature, so only the delegate's
     * default headers are sent.
     */
    @POST("")
    override suspend fun registerInit(
        @Body requestModel: RegisterInitRequest
    ): NetworkResult<NetworkErrorException, RegisterInitResponse> = internal.registerInit(
        "${HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class)}/api-passenger-oauth/passengers/webauthn/register/init/",
        requestModel
    )

    @POST("")
    override suspend fun registerVerify(
        @Body requestModel: RegisterVerifyRequest
    ): NetworkResult<NetworkErrorException, BaseResponse> = internal.registerVerify(
        "${HeaderProvider.getBaseUrl(DeviceDetectorServiceTag::class)}/api-passenger-oauth/passengers/webauthn/register/verify/",
        requestModel
    )
}
