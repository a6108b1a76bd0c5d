/*
 * Declares the phone change contract, with relative Retrofit paths and the ApiScope annotation.
 * BalyNetworkChangePhoneApiServiceImp implements it by appending these same paths to the ApiScope
 * base URL.
 */
package cab.tallano.authentication.data

import authmodel.MutOtpRequest
import authmodel.MutOtpResponse
import authmodel.VerifyPhoneRequest
import scope.ApiScope
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

@ApiScope
interface ChangePhoneApiService {
    @PUT("v2/passenger/cellphone")
    suspend fun requestChangePhone(@Body request: MutOtpRequest, @HeaderMap headers: Map<String, String>): NetworkResult<NetworkErrorException, MutOtpResponse>

    @POST("v2/passenger/cellphone/verify")
    suspend fun verifyChangePhone(@Body request: VerifyPhoneRequest, @HeaderMap headers: Map<String, String>): NetworkResult<NetworkErrorException, BaseResponse>
}
