/*
 * Implements ChangePhoneApiService by handing each request to the Retrofit interface with a URL
 * built from the ApiScope base URL and a fixed path. It passes only the caller's headers, so the
 * interface's default headers, including any bearer token, are added on every call.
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

class BalyNetworkChangePhoneApiServiceImp(private val api: BalyNetworkChangePhoneApiService) : ChangePhoneApiService {

    @PUT("")
    override suspend fun requestChangePhone(
        @Body request: MutOtpRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, MutOtpResponse> {
        return api.requestChangePhone("${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/cellphone", request, headers)
    }

    @POST("")
    override suspend fun verifyChangePhone(
        @Body request: VerifyPhoneRequest,
        @HeaderMap headers: Map<String, String>
    ): NetworkResult<NetworkErrorException, BaseResponse> {
        return api.verifyChangePhone("${HeaderProvider.getBaseUrl(ApiScope::class)}/v2/passenger/cellphone/verify", request, headers)
    }
}
